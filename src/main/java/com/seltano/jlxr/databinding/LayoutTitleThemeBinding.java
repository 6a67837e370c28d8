/*
 * Holds typed references to the two views of layout_title_theme, llBack and tvTitle, and creates
 * or attaches them through the data binding library. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Both view fields are final and are assigned once in the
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

public abstract class LayoutTitleThemeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are stored as passed; no lookup happens here.
   */
  protected LayoutTitleThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleThemeBinding>inflateInternal(inflater, R.layout.layout_title_theme, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned on its own, and its layout_
    // attributes cannot become layout params.
    return ViewDataBinding.<LayoutTitleThemeBinding>inflateInternal(inflater, R.layout.layout_title_theme, null, false, component);
  }

  public static LayoutTitleThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a layout_title_theme inflation; the library's result is cast to
    // this type.
    return (LayoutTitleThemeBinding)bind(component, view, R.layout.layout_title_theme);
  }
}
