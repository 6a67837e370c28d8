/*
 * Gives typed access to the fragment_my layout. The static inflate and bind overloads all resolve
 * to ViewDataBinding helpers keyed by R.layout.fragment_my and cast the result to this abstract
 * type. The twenty final fields hold the layout's views that have ids: one CircleImageView, six
 * LinearLayouts, nine RelativeLayouts and four TextViews. A subclass such as FragmentMyBindingImpl
 * finds these views in the inflated tree and passes them to the protected constructor, which
 * stores each one once, after which the references never change.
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

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the deprecated overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the binding's root view to
    // a container itself.
    return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_my instead of creating new views; the layout id
    // tells the library which binding to build.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }

  /**
   * Circular head image. Like every field below, it is marked NonNull, so the constructor expects
   * each id'd view of the layout to be present.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final RelativeLayout rlDy;

  @NonNull
  public final RelativeLayout rlLeLink;

  @NonNull
  public final RelativeLayout rlMy;

  @NonNull
  public final RelativeLayout rlMyCollect;

  @NonNull
  public final RelativeLayout rlMyCoupons;

  @NonNull
  public final RelativeLayout rlMyLike;

  @NonNull
  public final RelativeLayout rlRealName;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameter order decides which view lands in which field. Many parameters share a type, for
   * example nine RelativeLayouts in a row, so a positional swap still compiles and silently binds
   * the wrong view.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, LinearLayout llFans, LinearLayout llFollow, LinearLayout llInfo,
      LinearLayout llInvitation, LinearLayout llLogin, LinearLayout llTask,
      RelativeLayout rlComments, RelativeLayout rlDy, RelativeLayout rlLeLink,
      RelativeLayout rlMy, RelativeLayout rlMyCollect, RelativeLayout rlMyCoupons,
      RelativeLayout rlMyLike, RelativeLayout rlRealName, RelativeLayout rlSet, TextView tvInfo,
      TextView tvLogin, TextView tvName, TextView tvRegister) {
    // The superclass keeps the component, the root view and the count of observable local fields
    // before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llInfo = llInfo;
    this.llInvitation = llInvitation;
    this.llLogin = llLogin;
    this.llTask = llTask;
    this.rlComments = rlComments;
    this.rlDy = rlDy;
    this.rlLeLink = rlLeLink;
    this.rlMy = rlMy;
    this.rlMyCollect = rlMyCollect;
    this.rlMyCoupons = rlMyCoupons;
    this.rlMyLike = rlMyLike;
    this.rlRealName = rlRealName;
    this.rlSet = rlSet;
    this.tvInfo = tvInfo;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvRegister = tvRegister;
  }
}
