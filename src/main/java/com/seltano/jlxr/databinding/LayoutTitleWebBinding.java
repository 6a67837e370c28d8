/*
 * Holds typed references to the three views of layout_title_web (llBack, llMore, tvTitle) and
 * creates or attaches them through the data binding library. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are assigned once in the
 * constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

public abstract class LayoutTitleWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored as passed; no lookup happens here.
   */
  protected LayoutTitleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llMore = llMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleWebBinding>inflateInternal(inflater, R.layout.layout_title_web, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, whose layout_ attributes cannot
    // become layout params.
    return ViewDataBinding.<LayoutTitleWebBinding>inflateInternal(inflater, R.layout.layout_title_web, null, false, component);
  }

  public static LayoutTitleWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a layout_title_web inflation; the library's result is cast to this
    // type.
    return (LayoutTitleWebBinding)bind(component, view, R.layout.layout_title_web);
  }
}
