/*
 * Holds typed references to one detail layout's image, six texts and title include, and offers
 * ways to obtain a bound instance. The inflate overloads inflate R.layout.activity_huo_dong_detail
 * through inflateInternal, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component all use DataBindingUtil's default component. The constructor only
 * stores the views after the parent records the root and local field count.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_huo_dong_detail: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityHuoDongDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTime;

  /**
   * Views arrive in field-name order, so a subclass must map each slot to the matching parameter.
   */
  protected ActivityHuoDongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, LayoutTitleBinding llTitle, TextView tvAddress, TextView tvContent, TextView tvNum, TextView tvSign, TextView tvTheme, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llTitle = llTitle;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvSign = tvSign;
    this.tvTheme = tvTheme;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityHuoDongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot decide whether the new views are added to
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHuoDongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding typed to this class.
    return ViewDataBinding.<ActivityHuoDongDetailBinding>inflateInternal(inflater, R.layout.activity_huo_dong_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHuoDongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHuoDongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached to anything.
    return ViewDataBinding.<ActivityHuoDongDetailBinding>inflateInternal(inflater, R.layout.activity_huo_dong_detail, null, false, component);
  }

  public static ActivityHuoDongDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHuoDongDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_huo_dong_detail, whose id is
    // passed along.
    return (ActivityHuoDongDetailBinding)bind(component, view, R.layout.activity_huo_dong_detail);
  }
}
