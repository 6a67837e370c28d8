/*
 * Loads one city-life post by the id extra and fills its text fields and a three-column image
 * grid. The grid's adapter is created empty over listImg, and getData later refills that same
 * list. This way the rows and the click handler see the loaded images. Tapping an image passes the
 * whole list and the tapped position to the photo viewer.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.databinding.ActivityCityLifeDetailBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

/*城市生活详情
 * One city-life post (the "id" extra): what PushCityLIfeActivity saved, its images opening in
 * MyPhotoListActivity.
 * */
public class CityLIfeDetailActivity extends BaseActivity {
    ActivityCityLifeDetailBinding binding;
    /**
     * An ArrayList rather than a List, because the image click puts it into a Bundle with
     * putParcelableArrayList.
     */
    private ArrayList<ImgsBean> listImg = new ArrayList<>();
    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_life_detail);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("详情");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_city_life_img, listImg) {
            @Override
            protected void convert(BaseViewHolder helper, ImgsBean item) {
                GlideUtil.intoDefault(mContext, item.getImage().trim(), helper.getView(R.id.iv_huodong));
                helper.setOnClickListener(R.id.iv_huodong, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("img", listImg);
                    // getAdapterPosition gives the row's index at tap time, so the viewer opens on
                    // the touched image, for example 2 for the third thumbnail.
                    bundle.putInt("currentPosition", helper.getAdapterPosition());
                    startActivitys(mContext, MyPhotoListActivity.class, bundle);
                });
            }
        };
        binding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvImg.setAdapter(imgAdapter);
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.cityLifeDetails, map);
        // Runs once from onCreate; nothing reloads it, so the screen shows the post as it was when
        // opened.
        finalOkGo.request(okBase, new Callback<DetailBean>() {
            @Override
            public void onSuccess(DetailBean o) {
                // On any code other than 1 the screen keeps its empty layout and shows only the
                // server's message.
                if (o.getCode() != 1) {
                    FToast.show(mContext, o.getMsg());
                    return;
                }
                DetailBean.Data d = o.data;
                binding.tvLifeTitle.setText(d.title);
                binding.tvTime.setText(d.beforeDate);
                binding.tvContent.setText(d.content);
                binding.tvName.setText("联系人：" + d.name);
                binding.tvPhone.setText("联系电话：" + d.phone);
                // The list is cleared before refilling so that a repeated load does not duplicate
                // images; a post without images leaves the grid empty instead of failing on null.
                listImg.clear();
                if (d.images != null) {
                    listImg.addAll(d.images);
                }
                imgAdapter.setNewData(listImg);
            }
        }, true);
    }

    /**
     * Reply of circles/cityLifeDetails: the post with the fields cityLifeSave takes and the list
     * rows show.
     */
    static class DetailBean extends BaseBean {
        Data data;

        static class Data {
            String title;
            String beforeDate;
            String content;
            String name;
            String phone;
            ArrayList<ImgsBean> images;
        }
    }
}
