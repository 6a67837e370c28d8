/*
 * Lists the articles of one node in pages of ten, with pull-to-refresh and load-more. The name
 * extra titles the screen and the infoId extra is sent as nodeId. Refresh resets pageNoNum to 1
 * and load-more raises it. getData then asks for that page and either replaces or extends
 * listNews, and it steps the page back when a later page fails.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityVillageNewsBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VillageNewsActivity extends BaseActivity  {
  ActivityVillageNewsBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    String type, infoId;

  private List<NewBean> listNews = new ArrayList<>();
  /**
   * Page that getData asks for next, starting at 1.
   */
  private int pageNoNum = 1;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_village_news, null);
    setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
    binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    String name = getIntent().getStringExtra("name");
    infoId = getIntent().getStringExtra("infoId");
    binding.llTitle.tvTitle.setText(name);
    // getData starts before initAdapter, and its response reaches the adapter only through the
    // callback.
    getData();
    initAdapter();
  }
  private void initAdapter() {
    adapter = UserUtil.baseNewAdapter(adapter,listNews);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    binding.rvNews.setLayoutManager(layoutManager);
    binding.rvNews.setAdapter(adapter);
    // The spinner starts at once for the first load and is stopped in both callbacks.
    binding.srlNews.setRefreshing(true);
    binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
    binding.srlNews.setOnRefreshListener(  new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        pageNoNum = 1;
        getData();
      }
    });   adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The page number is raised before the request and is lowered again if the request fails.
        pageNoNum++;
        getData();
      }
    });
  }

  private void getData() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("nodeId", infoId);
    map.put("pageNoNum", pageNoNum);
    map.put("pageSizeNum", 10);
    OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
    finalOkGo.request(okBase, new Callback<NewData>() {
      @Override
      public void onSuccess(NewData o) {
        // On page 1 the list is cleared only when the response code is a success.
        if (o.getCode() == 1) {
          if(pageNoNum==1){
            listNews.clear();
          }
          // Later pages are appended to listNews, and the same list is handed back to the adapter.
          listNews.addAll(o.getList());
          adapter.setNewData(listNews);
          // Paging ends once the loaded count equals the server total. For example, a total of 23
          // with 10 per page loads 10, then 20, then 23, and stops. An empty page or a count past
          // the total also ends paging.
          if(o.getList().isEmpty() || listNews.size()>=o.getPage().getTotal()){
            adapter.loadMoreEnd();
          }else{
            adapter.loadMoreComplete();
          }
        } else {
          FToast.show(mContext, o.getMsg());
          // A failed first page leaves pageNoNum at 1; only later pages step back, so the next
          // load-more asks for the same page again.
          if(pageNoNum>1){
            pageNoNum--;
            adapter.loadMoreFail();
          }
        }
        // The refresh spinner stops whatever the result.
        binding.srlNews.setRefreshing(false);
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        super.onFailed(errorInfo);
        if(pageNoNum>1){
          pageNoNum--;
          adapter.loadMoreFail();
        }
        binding.srlNews.setRefreshing(false);
      }
    }, false);
  }
}
