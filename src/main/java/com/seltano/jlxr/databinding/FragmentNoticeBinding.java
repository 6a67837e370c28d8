/*
 * Gives a typed binding for fragment_notice with a RecyclerView rvNotice and a SwipeRefreshLayout
 * named srlNews. The static inflate and bind overloads fill in the default component when none is
 * passed and reach ViewDataBinding helpers with R.layout.fragment_notice. Each result is cast to
 * this type. The protected constructor takes the two views a subclass finds in the tree and stores
 * them once.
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

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the views to root, false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and must be added to a container
    // by the caller.
    return (FragmentNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_notice view tree instead of creating new views.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }

  @NonNull
  public final RecyclerView rvNotice;

  /**
   * Refresh container of this layout; only the field name is shared with the other news-list
   * bindings.
   */
  @NonNull
  public final SwipeRefreshLayout srlNews;

  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNotice, SwipeRefreshLayout srlNews) {
    // The superclass records the component, root and observable field count before rvNotice and
    // srlNews are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotice = rvNotice;
    this.srlNews = srlNews;
  }
}
