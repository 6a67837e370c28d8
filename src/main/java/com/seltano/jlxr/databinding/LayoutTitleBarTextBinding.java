/*
 * Exposes the back area, right-side action area with its text, title bar and title text of
 * layout_title_bar_text as typed fields. Its fields match those of LayoutTitleRightBinding, but it
 * is tied to R.layout.layout_title_bar_text, so the two types are not interchangeable for bind.
 * Each overload hands off to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one. A concrete subclass supplies the views through the protected
 * constructor.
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

public abstract class LayoutTitleBarTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  protected LayoutTitleBarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llRight, RelativeLayout rlTitle, TextView tvRight,
      TextView tvTitle) {
    // The superclass is set up first; then the five final fields are filled once.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llRight = llRight;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<LayoutTitleBarTextBinding>inflateInternal(inflater, R.layout.layout_title_bar_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<LayoutTitleBarTextBinding>inflateInternal(inflater, R.layout.layout_title_bar_text, null, false, component);
  }

  public static LayoutTitleBarTextBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_title_bar_text.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the result belongs to layout_title_bar_text; a view from layout_title_right
    // does not give this type even though the fields match.
    return (LayoutTitleBarTextBinding)bind(component, view, R.layout.layout_title_bar_text);
  }
}
