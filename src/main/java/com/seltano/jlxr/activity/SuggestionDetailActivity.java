/*
 * Shows the details of one complaint. It reads "Id" and "auditType" from the launching intent,
 * requests the transaction-details endpoint, and fills the bound text views when the response code
 * is 1. Returned images go into imgUrlList and also replace the grid adapter's data. Tapping a
 * thumbnail opens MyPhotoListActivity with that list and the tapped index. onCreate calls
 * initAdapter before getData, so the adapter already exists when the network callback uses it.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.bean.SuggestionDetailBean;
import com.seltano.jlxr.databinding.ActivitySuggestionDetailBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SuggestionDetailActivity extends BaseActivity {
    ActivitySuggestionDetailBinding binding;
    private BaseQuickAdapter<ImgsBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be assigned here, before initAdapter, because initAdapter configures
        // binding.rvImg.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion_detail);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("投诉详情");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        getData();
    }

    private ArrayList<ImgsBean> imgUrlList = new ArrayList<>();

    private void getData() {
        // Both extras are read as strings and put into the request map as they are. A missing
        // extra adds a null value under its key.
        String Id = getIntent().getStringExtra("Id");
        String auditType = getIntent().getStringExtra("auditType");
        HashMap<String, Object> map = new HashMap<>();

        map.put("Id", Id);
        map.put("auditType", auditType);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.transactionDetails, map);
        finalOkGo.request(okBase, new Callback<SuggestionDetailBean>() {
            @Override
            public void onSuccess(SuggestionDetailBean response) {
                // Only code 1 fills the views. Any other code leaves the layout as it was and
                // shows no message.
                if (response.getCode() == 1) {
                    binding.tvTitle.setText(response.getData().getTitle());
                    binding.tvTime.setText(response.getData().getCreateTime());
                    binding.tvGfTime.setText(response.getData().getAuditFinishTime());
                    // TextUtils.isEmpty covers both null and "", so either case shows the "匿名"
                    // placeholder instead of a blank name.
                    binding.tvName.setText(TextUtils.isEmpty(response.getData().getRevertName()) ? "匿名" : response.getData().getRevertName());
                    binding.tvGfName.setText(response.getData().getDepartment());
                    binding.tvContent.setText(response.getData().getDetails());
                    // An empty or null reply text shows the "未回复" placeholder.
                    binding.tvGfcontent.setText(TextUtils.isEmpty(response.getData().getRevertDetails()) ? "未回复" : response.getData().getRevertDetails());
                    // The image grid becomes visible only when at least one image came back.
                    // Otherwise it keeps the visibility set by the layout.
                    if (response.getData().getImages().size() > 0) {
                        // keep the list handed to the photo viewer in step with the shown images
                        imgUrlList.addAll(response.getData().getImages());
                        binding.rvImg.setVisibility(View.VISIBLE);
                        // setNewData gives the response's own list to the adapter, so the adapter
                        // and imgUrlList hold the same items in the same order.
                        adapter.setNewData(response.getData().getImages());
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        }, false);
    }

    private void initAdapter() {
        // The adapter starts on imgUrlList, which is still empty here, so the grid is empty until
        // the request succeeds.
        adapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_publish_img, imgUrlList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ImgsBean item) {
                ImageView iv_img = helper.getView(R.id.iv_icon);
                // The Glide load is skipped for an empty or null URL, so that cell keeps whatever
                // the item layout shows by default.
                if (!TextUtils.isEmpty(item.getImage())) {
                    GlideUtil.intoDefault(mContext, item.getImage(),iv_img);
                }
                helper.setOnClickListener(R.id.iv_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("img", imgUrlList);
                        // getAdapterPosition is read when the tap happens. For example, tapping
                        // the third thumbnail passes 2, which is that image's index in imgUrlList
                        // because both lists share one order.
                        bundle.putInt("currentPosition", helper.getAdapterPosition());
                        startActivitys(mContext, MyPhotoListActivity.class, bundle);
                    }
                });
            }
        };
        // Three columns per row, so five images fill one full row and two cells of the next.
        binding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvImg.setAdapter(adapter);
    }

}
