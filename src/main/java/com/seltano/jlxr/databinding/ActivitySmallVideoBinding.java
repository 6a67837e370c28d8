/*
 * Holds eight views of activity_small_video as final fields: two LinearLayouts, a RecyclerView, a
 * SwipeRefreshLayout and four TextViews. ActivitySmallVideoBindingImpl supplies them through the
 * constructor after mapping the inflated tree.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_small_video: one field per view the code reads.
 */
public abstract class ActivitySmallVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvShortVideo;

  @NonNull
  public final SwipeRefreshLayout srlShortVideo;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes the root and the local field count to ViewDataBinding, then stores each view in its
   * matching final field. The parameters follow alphabetical field order, not slot order.
   */
  protected ActivitySmallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llRight, RecyclerView rvShortVideo,
      SwipeRefreshLayout srlShortVideo, TextView tvPlayNum, TextView tvRight, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llRight = llRight;
    this.rvShortVideo = rvShortVideo;
    this.srlShortVideo = srlShortVideo;
    this.tvPlayNum = tvPlayNum;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
