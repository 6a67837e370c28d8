/*
 * Gives a typed binding for fragment_new_img holding the RecyclerView rvNews and the
 * SwipeRefreshLayout srlNews. Every inflate or bind overload adds the default component when it is
 * missing and ends in a ViewDataBinding helper keyed by R.layout.fragment_new_img. The result is
 * cast to this type. The protected constructor receives both views from the subclass and keeps
 * them as final references.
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

public abstract class FragmentNewImgBinding extends ViewDataBinding {
  @NonNull
  public static FragmentNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only sizes the layout
    // params of the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_img, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view to its
    // container.
    return (FragmentNewImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_img, null, false, component);
  }

  public static FragmentNewImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_new_img tree, located by this layout id.
    return (FragmentNewImgBinding)bind(component, view, R.layout.fragment_new_img);
  }

  @NonNull
  public final RecyclerView rvNews;

  /**
   * Refresh container of the layout; both fields are set only in the constructor.
   */
  @NonNull
  public final SwipeRefreshLayout srlNews;

  protected FragmentNewImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews, SwipeRefreshLayout srlNews) {
    // The superclass stores the component, root and observable field count before the two views
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
    this.srlNews = srlNews;
  }
}
