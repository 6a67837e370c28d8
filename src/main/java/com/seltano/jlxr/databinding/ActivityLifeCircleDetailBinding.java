/*
 * Exposes the views of activity_life_circle_detail as public final fields, set once by the
 * protected constructor from views the concrete subclass has already mapped. Fields and
 * constructor parameters are in the same name order, and several share a type: six TextViews, four
 * LinearLayouts and three ImageViews. Swapping two arguments of one type therefore compiles but
 * binds the wrong view.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_life_circle_detail: one field per view the code reads.
 */
public abstract class ActivityLifeCircleDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentList;

  /**
   * The only field that holds a binding rather than a view; it comes from the title include.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final LinearLayout llZanList;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvDzNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final ImageView video;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the concrete subclass passes
   * 1.
   */
  protected ActivityLifeCircleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flVideo, ImageView ivHead, ImageView ivZan,
      LinearLayout llComment, LinearLayout llCommentList, LayoutTitleBinding llTitle,
      LinearLayout llZan, LinearLayout llZanList, RecyclerView rvComment, RecyclerView rvImg,
      TextView tvDzNum, TextView tvName, TextView tvTag, TextView tvTime, TextView tvTitle,
      TextView tvZan, ImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideo = flVideo;
    this.ivHead = ivHead;
    this.ivZan = ivZan;
    this.llComment = llComment;
    this.llCommentList = llCommentList;
    this.llTitle = llTitle;
    this.llZan = llZan;
    this.llZanList = llZanList;
    this.rvComment = rvComment;
    this.rvImg = rvImg;
    this.tvDzNum = tvDzNum;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
    this.video = video;
  }
}
