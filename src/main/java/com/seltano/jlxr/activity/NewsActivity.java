/*
 * Fetches the news columns under a fixed parent column id and builds one tab and fragment per
 * column. Tabs exist only after getColumn's success callback calls initAdapter; a result code
 * other than 1 shows the server message instead. The first column gets CountyFragment and later
 * ones get OtherCountyFragment. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy. In between, String events "VISIBLE" and "INVISIBLE" show or hide the tab strip and
 * turn pager swiping on or off.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.TabFragmentAdapter;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.ActivityNewsBinding;
import com.seltano.jlxr.fragment.news.CountyFragment;
import com.seltano.jlxr.fragment.news.OtherCountyFragment;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsActivity extends BaseActivity {

    ActivityNewsBinding  binding;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so it is shared by every NewsActivity instance. initAdapter clears and refills it,
     * and it supplies the tab titles to TabFragmentAdapter.
     */
    public static final List<String> homes = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_news);
        setImmersiveStatusBar(true,getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("新闻");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.this.finish();
            }
        });
        // Paired with the unregister in onDestroy; without it the activity would get no events.
        EventBus.getDefault().register(this);
        getColumn();
    }

    private void initAdapter(List<ColumnBean.ColumnData> list){
        // Clearing both lists keeps a repeated call from duplicating tabs; both stay the same
        // length, one title per fragment.
        fragments.clear();
        homes.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0){
                // Only index 0 becomes a CountyFragment and gets just the column id. Every later
                // column also passes its number.
                fragments.add(CountyFragment.newInstance(list.get(0).getId()));
            }else {
                fragments.add(OtherCountyFragment.newInstance(list.get(i).getId(),list.get(i).getNumber()));
            }
            homes.add(list.get(i).getName());
        }
        // Swiping starts off; only a "VISIBLE" event turns it on.
        binding.vpNews.setCanScroll(false);
        // Keeps up to five pages on each side of the current one alive.
        binding.vpNews.setOffscreenPageLimit(5);
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getSupportFragmentManager(), mContext);
        binding.vpNews.setAdapter(tabFragmentAdapter);
        binding.tabNews.setupWithViewPager(binding.vpNews);
        binding.tabNews.setTabTextColors(getResources().getColor(R.color.black_font),getResources().getColor(R.color.theme_color));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //EventBus注册事件
    @Subscribe
    public void onEventMainThread(String code) {
        //判断响应结果码等内容
        if (code.equals("VISIBLE")) {
            // "VISIBLE" turns swiping on and shows the tabs. "INVISIBLE" turns swiping off and
            // uses GONE so the strip takes no space. Any other string is ignored.
            binding.vpNews.setCanScroll(true);
            binding.tabNews.setVisibility(View.VISIBLE);

        } else if (code.equals("INVISIBLE")) {
            binding.vpNews.setCanScroll(false);
            binding.tabNews.setVisibility(View.GONE);
        }
    }

    private void getColumn(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", "210");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean data) {
                // An empty column list builds no fragments and leaves the pager empty.
                if (data.getCode() == 1){
                    initAdapter(data.getList());
                }else {
                    FToast.show(mContext,data.getMsg());
                }
            }

        },false);
    }
}
