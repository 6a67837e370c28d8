/*
 * Maps layout_title_right to typed references for its back area, right-side action area, right
 * text, title bar and title text. It has the same fields as LayoutTitleBarTextBinding but is keyed
 * to R.layout.layout_title_right, so a view can only be bound through the type of the layout it
 * came from. The overloads without a component pass DataBindingUtil's default one, and a concrete
 * subclass fills the fields through the protected constructor.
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

public abstract class LayoutTitleRightBinding extends ViewDataBinding {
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

  protected LayoutTitleRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llRight, RelativeLayout rlTitle, TextView tvRight,
      TextView tvTitle) {
    // The superclass must be set up before the five final fields are filled, which happens only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llRight = llRight;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params; the view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutTitleRightBinding>inflateInternal(inflater, R.layout.layout_title_right, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a root that has no parent yet.
    return ViewDataBinding.<LayoutTitleRightBinding>inflateInternal(inflater, R.layout.layout_title_right, null, false, component);
  }

  public static LayoutTitleRightBinding bind(@NonNull View view) {
    // Expects the root view of an inflated layout_title_right.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to layout_title_right; a view from
    // layout_title_bar_text does not give this type.
    return (LayoutTitleRightBinding)bind(component, view, R.layout.layout_title_right);
  }
}
