/*
 * Holds final references to the 24 views of a screen layout built around a video view, with a
 * heart layout, comment list, refresh container, camera controls and title texts, so screen code
 * reaches them directly. A concrete subclass supplies all of them once through the protected
 * constructor. Nothing here is observed, and the title row is a plain LinearLayout, not an
 * included binding.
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

import com.seltano.jlxr.view.HeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding for R.layout.activity_push_live: one field per view the code reads.
 */
public abstract class ActivityPushLiveBinding extends ViewDataBinding {
  /**
   * Typed as the app's own HeartLayout view class, so the subclass's cast fails if the layout
   * places a different view at that id.
   */
  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCam;

  @NonNull
  public final ImageView ivCloseCamera;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llCommentList;

  @NonNull
  public final LinearLayout llFlip;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStartLive;

  @NonNull
  public final LinearLayout llSwitchCamera;

  /**
   * Here llTitle is a plain LinearLayout, unlike screens whose llTitle is an included title
   * binding, so no rebinding passes through it.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView pusherTvNetErrorWarning;

  @NonNull
  public final RecyclerView rlComments;

  /**
   * The refresh container that wraps the comment list. The subclass takes it from slot 19, just
   * before rlComments at slot 20.
   */
  @NonNull
  public final SwipeRefreshLayout srlChat;

  @NonNull
  public final TextView tvPraiseQuantity;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvTitle;

  /**
   * Typed as the imported TXCloudVideoView, which is the only field here whose class comes from
   * that video library.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Parameters come in alphabetical order of field name, from heartLayout to videoView, not in
   * layout order. Adding a view means updating both this list and the subclass's casts at the same
   * position.
   */
  protected ActivityPushLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeartLayout heartLayout, ImageView ivAdd, ImageView ivBack, ImageView ivCam,
      ImageView ivCloseCamera, ImageView ivHead, ImageView ivSwitchCamera,
      LinearLayout llCommentList, LinearLayout llFlip, LinearLayout llHead, LinearLayout llHeart,
      LinearLayout llShare, LinearLayout llStartLive, LinearLayout llSwitchCamera,
      LinearLayout llTitle, TextView pusherTvNetErrorWarning, RecyclerView rlComments,
      SwipeRefreshLayout srlChat, TextView tvPraiseQuantity, TextView tvStart, TextView tvSubmit,
      TextView tvTitle, TextView tvTvTitle, TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartLayout = heartLayout;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCam = ivCam;
    this.ivCloseCamera = ivCloseCamera;
    this.ivHead = ivHead;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llCommentList = llCommentList;
    this.llFlip = llFlip;
    this.llHead = llHead;
    this.llHeart = llHeart;
    this.llShare = llShare;
    this.llStartLive = llStartLive;
    this.llSwitchCamera = llSwitchCamera;
    this.llTitle = llTitle;
    this.pusherTvNetErrorWarning = pusherTvNetErrorWarning;
    this.rlComments = rlComments;
    this.srlChat = srlChat;
    this.tvPraiseQuantity = tvPraiseQuantity;
    this.tvStart = tvStart;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTvTitle = tvTvTitle;
    this.videoView = videoView;
  }
}
