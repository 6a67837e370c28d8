/*
 * Gives typed, non-null access to the views of the fragment_service layout: a LinearLayout, the
 * binding of an embedded title layout, and a RecyclerView. An instance comes from an inflate
 * overload, which builds the view tree from R.layout.fragment_service, or from bind, which wraps a
 * tree that already exists. Either way, the concrete subclass locates the views and hands them to
 * the constructor. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that takes one.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.R;

public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  /**
   * This is a binding for the included title layout, not a plain view, so the title's inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleThemeBinding llTitle;

  @NonNull
  public final RecyclerView rvHomeType;

  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, LayoutTitleThemeBinding llTitle, RecyclerView rvHomeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.llTitle = llTitle;
    this.rvHomeType = rvHomeType;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters and comes back
    // unattached.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
  }

  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_service tree, and the binding the library
    // finds for it is cast to this type.
    return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
  }
}
