/*
 * Gives a typed binding for fragment_policy with the RecyclerView rvPolicy and the
 * SwipeRefreshLayout srlPolicy. Each inflate or bind overload supplies the default component when
 * none is given and ends in a ViewDataBinding helper keyed by R.layout.fragment_policy. The result
 * is cast to this type. The protected constructor takes both views from the subclass and stores
 * them once as final references.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

public abstract class FragmentPolicyBinding extends ViewDataBinding {
  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the detached root must be added to a container by
    // the caller.
    return (FragmentPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_policy, null, false, component);
  }

  public static FragmentPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_policy tree with this layout id rather than creating new
    // views.
    return (FragmentPolicyBinding)bind(component, view, R.layout.fragment_policy);
  }

  @NonNull
  public final RecyclerView rvPolicy;

  /**
   * Refresh container of the layout, set once in the constructor.
   */
  @NonNull
  public final SwipeRefreshLayout srlPolicy;

  protected FragmentPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPolicy, SwipeRefreshLayout srlPolicy) {
    // The superclass records the component, root and observable field count before the two views
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPolicy = rvPolicy;
    this.srlPolicy = srlPolicy;
  }
}
