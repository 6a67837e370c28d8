/*
 * Holds the activity_my_fans views that other code reads, the included title binding and a
 * TextView, and offers static factories. Each inflate overload ends in inflateInternal with
 * R.layout.activity_my_fans, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The shorter forms fill in DataBindingUtil's default component.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_my_fans: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityMyFansBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Subclasses pass 1 as _localFieldCount, for the title include.
   */
  protected ActivityMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is attached nowhere and
    // gets no layout params from a parent.
    return ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, null, false, component);
  }

  public static ActivityMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFansBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_my_fans, casting the base result to this
    // type.
    return (ActivityMyFansBinding)bind(component, view, R.layout.activity_my_fans);
  }
}
