/*
 * Holds the views of activity_short_video_play as final fields: five LinearLayouts, a
 * RecyclerView, two TextViews and an IjkVideoView. ActivityShortVideoPlayBindingImpl builds it by
 * passing each view into the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_short_video_play: one field per view the code reads.
 */
public abstract class ActivityShortVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentList;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rlComments;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSubmit;

  /**
   * This is the player view, and its type comes from the video player library, not the Android
   * framework.
   */
  @NonNull
  public final IjkVideoView video;

  /**
   * Takes the root and the local field count for ViewDataBinding, then the nine views in
   * alphabetical field order. Each view is stored once and never reassigned, since the fields are
   * final.
   */
  protected ActivityShortVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, LinearLayout llComment, LinearLayout llCommentList,
      LinearLayout llDown, LinearLayout llShare, RecyclerView rlComments, TextView tvComment,
      TextView tvSubmit, IjkVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llComment = llComment;
    this.llCommentList = llCommentList;
    this.llDown = llDown;
    this.llShare = llShare;
    this.rlComments = rlComments;
    this.tvComment = tvComment;
    this.tvSubmit = tvSubmit;
    this.video = video;
  }
}
