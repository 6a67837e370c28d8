/*
 * Holds typed final references to the live video screen's views, including a TXCloudVideoView, a
 * RecyclerView, a SwipeRefreshLayout and the included title binding. The concrete subclass locates
 * each view once and passes all fourteen through the protected constructor; the fields never
 * change afterwards, so code using them needs no lookups or casts.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding for R.layout.activity_live_video: one field per view the code reads.
 */
public abstract class ActivityLiveVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested binding, not a view; the subclass links it to this binding as its container.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final ImageView loadingImageView;

  /**
   * Only holds the player view; nothing here starts or stops playback.
   */
  @NonNull
  public final TXCloudVideoView mPlayerView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout srlChat;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLiveIntroduction;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Parameters are filled positionally from the subclass's slot array, so reordering them without
   * changing its casts would assign views to the wrong fields.
   */
  protected ActivityLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLive, ImageView ivPlay, ImageView ivShare, LayoutTitleBinding llTitle,
      ImageView loadingImageView, TXCloudVideoView mPlayerView, RecyclerView rvChat,
      SwipeRefreshLayout srlChat, TextView tvChat, TextView tvIntroduction,
      TextView tvLiveIntroduction, TextView tvStartTime, TextView tvSubmit,
      LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLive = ivLive;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.llTitle = llTitle;
    this.loadingImageView = loadingImageView;
    this.mPlayerView = mPlayerView;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.tvChat = tvChat;
    this.tvIntroduction = tvIntroduction;
    this.tvLiveIntroduction = tvLiveIntroduction;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.webLayout = webLayout;
  }
}
