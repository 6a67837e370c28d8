/*
 * Holds typed references to activity_video_web_view's views. These include the video player, the
 * scroll container, two RecyclerViews, the comment container, the text views and the row and icon
 * pairs. The web title is an included layout, kept as a LayoutTitleWebBinding. Each final field is
 * set once by the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_video_web_view: one field per view the code reads.
 */
public abstract class ActivityVideoWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Container for the comment area; the subclass fills it from slot 4.
   */
  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * A second list, separate from rvComment; the subclass takes them from slots 7 and 6.
   */
  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final NestedScrollView sl;

  /**
   * A child binding rather than a view, so the subclass forwards invalidation and binding passes
   * to it.
   */
  @NonNull
  public final LayoutTitleWebBinding title;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final IjkVideoView video;

  /**
   * Parameter order is alphabetical by field name and must match the subclass's argument list
   * exactly.
   */
  protected ActivityVideoWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollection, ImageView ivLike, LinearLayout llCollection, LinearLayout llComments,
      LinearLayout llLike, LinearLayout llShare, RelativeLayout rlComment, RecyclerView rvComment,
      RecyclerView rvRelated, NestedScrollView sl, LayoutTitleWebBinding title, TextView tvComment,
      TextView tvDate, TextView tvDetailTitle, TextView tvRelated, TextView tvSource,
      TextView tvSubmit, TextView tvVoice, IjkVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollection = ivCollection;
    this.ivLike = ivLike;
    this.llCollection = llCollection;
    this.llComments = llComments;
    this.llLike = llLike;
    this.llShare = llShare;
    this.rlComment = rlComment;
    this.rvComment = rvComment;
    this.rvRelated = rvRelated;
    this.sl = sl;
    this.title = title;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDetailTitle = tvDetailTitle;
    this.tvRelated = tvRelated;
    this.tvSource = tvSource;
    this.tvSubmit = tvSubmit;
    this.tvVoice = tvVoice;
    this.video = video;
  }
}
