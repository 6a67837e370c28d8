/*
 * Gives typed access to the back button container, title bar and title text of
 * layout_title_bar_back. Each inflate and bind overload calls ViewDataBinding with that layout's
 * id; the overloads without a component pass DataBindingUtil's default one. A concrete subclass
 * supplies the three views through the protected constructor.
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

public abstract class LayoutTitleBarBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  protected LayoutTitleBarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, RelativeLayout rlTitle, TextView tvTitle) {
    // Base setup must come before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root sets the layout params, and the view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutTitleBarBackBinding>inflateInternal(inflater, R.layout.layout_title_bar_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<LayoutTitleBarBackBinding>inflateInternal(inflater, R.layout.layout_title_bar_back, null, false, component);
  }

  public static LayoutTitleBarBackBinding bind(@NonNull View view) {
    // Expects a view that is already the root of layout_title_bar_back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from layout_title_bar_back; a view of another layout
    // does not give this type.
    return (LayoutTitleBarBackBinding)bind(component, view, R.layout.layout_title_bar_back);
  }
}
