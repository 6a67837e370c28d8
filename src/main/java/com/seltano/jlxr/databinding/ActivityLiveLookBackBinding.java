/*
 * Holds final references to the live look-back screen's views so callers use typed fields instead
 * of view lookups. The concrete subclass finds each view once, casts it and hands all of them to
 * the protected constructor, after which the references stay fixed. The title is kept as a nested
 * binding rather than a view, so its rebinding can be driven from this one.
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

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_live_look_back: one field per view the code reads.
 */
public abstract class ActivityLiveLookBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  /**
   * A binding for the included title layout, not a view; the subclass links it to this binding as
   * its container.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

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
  public final TextView tvSubmit;

  @NonNull
  public final IjkVideoView video;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Arguments arrive positionally from the subclass's slot array, so their order must match its
   * casts.
   */
  protected ActivityLiveLookBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShare, LayoutTitleBinding llTitle, RecyclerView rvChat,
      SwipeRefreshLayout srlChat, TextView tvChat, TextView tvIntroduction,
      TextView tvLiveIntroduction, TextView tvSubmit, IjkVideoView video, LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.llTitle = llTitle;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.tvChat = tvChat;
    this.tvIntroduction = tvIntroduction;
    this.tvLiveIntroduction = tvLiveIntroduction;
    this.tvSubmit = tvSubmit;
    this.video = video;
    this.webLayout = webLayout;
  }
}
