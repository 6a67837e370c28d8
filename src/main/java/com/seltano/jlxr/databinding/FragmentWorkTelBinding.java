/*
 * Holds typed references to the RecyclerView and SwipeRefreshLayout of the fragment_work_tel
 * layout, so callers reach both views without searching the hierarchy. Each inflate and bind
 * overload ends in a ViewDataBinding call keyed to R.layout.fragment_work_tel. The overloads
 * without a component pass DataBindingUtil's default component. A concrete subclass supplies the
 * two views through the protected constructor.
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

public abstract class FragmentWorkTelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTel;

  @NonNull
  public final SwipeRefreshLayout swTel;

  protected FragmentWorkTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTel, SwipeRefreshLayout swTel) {
    // The base class must record the root and the local field count first; the two view fields are
    // final, so they are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTel = rvTel;
    this.swTel = swTel;
  }

  @NonNull
  public static FragmentWorkTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null if none
    // was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is attached to only when attachToRoot is true, while a non-null root still
    // provides the parent used for the layout params.
    return ViewDataBinding.<FragmentWorkTelBinding>inflateInternal(inflater, R.layout.fragment_work_tel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached root view with no parent-derived layout params, so the
    // caller must add it somewhere itself.
    return ViewDataBinding.<FragmentWorkTelBinding>inflateInternal(inflater, R.layout.fragment_work_tel, null, false, component);
  }

  public static FragmentWorkTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkTelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_work_tel; a view from another
    // layout does not yield this type.
    return (FragmentWorkTelBinding)bind(component, view, R.layout.fragment_work_tel);
  }
}
