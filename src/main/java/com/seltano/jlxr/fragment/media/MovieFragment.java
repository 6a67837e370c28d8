/*
 * Builds a movie screen from one RecyclerView whose adapter carries a header view. The header
 * holds an auto-rolling banner and a horizontal list, and the body below it is a two-column grid.
 * All data is fixed in code and set up once from onCreateView through initAdapter, which needs the
 * binding to exist first. Taps go to other screens through the base class's startActivitys: grid
 * cells open TVSeriesActivity and banner pages open MovieActivity.
 */
package com.seltano.jlxr.fragment.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MovieActivity;
import com.seltano.jlxr.activity.TVSeriesActivity;
import com.seltano.jlxr.adapter.HomeTvAdapter;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.List;

public class MovieFragment extends BaseFragment {
    FragmentMovieBinding binding;
    /**
     * Backs both the grid adapter and the header's horizontal adapter, so its size sets the item
     * count of each.
     */
    List<String> list = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    BaseQuickAdapter<String, BaseViewHolder> likeadapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be assigned before initAdapter runs, since initAdapter reads binding.rvMovie.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        // The header is inflated on its own and handed to the grid adapter, so its inner views
        // (rv_movie_list, vp_movie) are looked up on this view rather than on the binding.
        View layout_movie_head = getLayoutInflater().inflate(R.layout.layout_movie_head, null);
        // Clearing first keeps the count at twelve if onCreateView runs again on the same fragment
        // instance, which would otherwise append another twelve entries.
        list.clear();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // convert ignores the item string and only attaches a click listener, so each of the
        // twelve cells opens TVSeriesActivity whatever its position. Twelve items in two columns
        // give six rows below the header.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_movie,list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setOnClickListener(R.id.iv_movie, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivitys(mContext, TVSeriesActivity.class, null);
                    }
                });
            }
        };
        // In BaseQuickAdapter the header takes position 0, ahead of the twelve list items.
        adapter.addHeaderView(layout_movie_head);
        binding.rvMovie.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.rvMovie.setAdapter(adapter);
        RecyclerView rv_movie_list = layout_movie_head.findViewById(R.id.rv_movie_list);
        // Reuses the same list as the grid adapter, so the horizontal row shows twelve
        // item_movie_like views. Its convert binds nothing, so each view appears as its layout
        // defines it.
        likeadapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_movie_like,list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the header list scroll sideways inside the vertically
        // scrolling grid.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_movie_list.setLayoutManager(linearLayoutManager);
        rv_movie_list.setAdapter(likeadapter);
        // Holds five image URLs, and each one becomes one banner page in HomeTvAdapter.
        List<String> listBanner = new ArrayList<>();
        RollPagerView vp_movie = layout_movie_head.findViewById(R.id.vp_movie);
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439942&di=6aaea92a65aed9009f4d29928fcdd0f0&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201506%2F26%2F20150626222533_LvdrX.jpeg");
        listBanner.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2073593983,993524836&fm=26&gp=0.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439940&di=b69a21b5381b958cbbf9a223ac41a570&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170306%2F18cebe30d0cc41aa956a7d0ef9a0e488_th.jpeg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439939&di=cf8f59211a04b2cc1783e854ecfb6d78&imgtype=0&src=http%3A%2F%2Fimg.ivsky.com%2Fimg%2Fbizhi%2Fpre%2F201510%2F14%2Flangyabang-007.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439956&di=e53e983846d1bd21f96699bd7065cb2e&imgtype=0&src=http%3A%2F%2Fdownload.img.dns4.cn%2Fpic%2F195474%2Fp24%2F20171110151143_1723_zs.jpg%3F125*125");
        HomeTvAdapter bannerAdapter = new HomeTvAdapter(vp_movie,mContext,listBanner);
        // The dot for the current page uses colorAccent and the other dots use silver.
        vp_movie.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.silver)));
        vp_movie.setAdapter(bannerAdapter);
        // The id passed to onClick is never read, so every banner page opens MovieActivity.
        bannerAdapter.setOnItemClickListerner(new HomeTvAdapter.ItemClickListener() {
            @Override
            public void onClick(String id) {
                startActivitys(mContext, MovieActivity.class,null);
            }
        });
    }

    /**
     * Nothing is loaded later, because all content is built synchronously in onCreateView.
     */
    @Override
    protected void lazyLoadData() {

    }
}
