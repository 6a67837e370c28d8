/*
 * Exposes the single RecyclerView of the fragment_tv layout as a final field set once by the
 * constructor. An instance comes either from an inflate overload, which inflates
 * R.layout.fragment_tv, or from bind, which wraps a tree already built. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overload that takes one.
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

import com.seltano.jlxr.R;

public abstract class FragmentTvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTv;

  protected FragmentTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTv = rvTv;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentTvBinding>inflateInternal(inflater, R.layout.fragment_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentTvBinding>inflateInternal(inflater, R.layout.fragment_tv, null, false, component);
  }

  public static FragmentTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTvBinding bind(@NonNull View view, @Nullable Object component) {
    // This expects the root view of a fragment_tv tree and casts the binding found for it to this
    // type.
    return (FragmentTvBinding)bind(component, view, R.layout.fragment_tv);
  }
}
