/*
 * Gives typed access to the seventeen id-bearing views of the activity_my layout: a
 * CircleImageView, two TextViews, and the LinearLayout and RelativeLayout groups around them.
 * Instances come from inflate, which builds R.layout.activity_my, or from bind, which wraps a tree
 * already built from it. The default-component overloads delegate to the deprecated ones that take
 * a component. Views are assigned once in the protected constructor, and every field is final.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;
import com.seltano.jlxr.view.CircleImageView;

public abstract class ActivityMyBinding extends ViewDataBinding {

  /**
   * CircleImageView is this app's own view class, so its behaviour comes from that class.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final RelativeLayout rlDy;

  @NonNull
  public final RelativeLayout rlLeLink;

  /**
   * rlMy, a RelativeLayout, and llMy, a LinearLayout, are separate views with separate ids.
   */
  @NonNull
  public final RelativeLayout rlMy;

  @NonNull
  public final RelativeLayout rlMyCollect;

  @NonNull
  public final RelativeLayout rlMyLike;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are in alphabetical order and are matched only by position against the Impl's super
   * call. Swapping two views of the same type would compile but bind the wrong views.
   */
  protected ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, LinearLayout llBack, LinearLayout llFans, LinearLayout llFollow,
      LinearLayout llInfo, LinearLayout llInvitation, LinearLayout llMy, RelativeLayout rlComments,
      RelativeLayout rlDy, RelativeLayout rlLeLink, RelativeLayout rlMy,
      RelativeLayout rlMyCollect, RelativeLayout rlMyLike, RelativeLayout rlSet,
      RelativeLayout rlTask, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llBack = llBack;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llInfo = llInfo;
    this.llInvitation = llInvitation;
    this.llMy = llMy;
    this.rlComments = rlComments;
    this.rlDy = rlDy;
    this.rlLeLink = rlLeLink;
    this.rlMy = rlMy;
    this.rlMyCollect = rlMyCollect;
    this.rlMyLike = rlMyLike;
    this.rlSet = rlSet;
    this.rlTask = rlTask;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMyBinding>inflateInternal(inflater, R.layout.activity_my, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // The parent is null and nothing is attached, so the caller adds getRoot() to the screen
    // itself.
    return ViewDataBinding.<ActivityMyBinding>inflateInternal(inflater, R.layout.activity_my, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from activity_my.
   */
  public static ActivityMyBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The library call returns ViewDataBinding, hence the cast.
    return (ActivityMyBinding)bind(component, view, R.layout.activity_my);
  }
}
