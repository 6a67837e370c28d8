/*
 * Exposes three parts of the activity_my_collect layout: a LayoutTitleBinding for a nested title
 * layout, a RecyclerView and a SwipeRefreshLayout. Instances come from inflate, which builds
 * R.layout.activity_my_collect, or from bind, which wraps an existing tree from that layout. The
 * overloads that lack a component argument supply DataBindingUtil's default and call the
 * deprecated ones.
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

public abstract class ActivityMyCollectBinding extends ViewDataBinding {

  /**
   * Typed as LayoutTitleBinding rather than a view, so the title's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final SwipeRefreshLayout srlCollect;

  /**
   * Stores the three parts once. The order must match the concrete subclass's super call.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvCollect, SwipeRefreshLayout srlCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvCollect = rvCollect;
    this.srlCollect = srlCollect;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates and binds in one step through DataBindingUtil, under the given parent.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent and no attaching, so the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_my_collect.
   */
  public static ActivityMyCollectBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The library returns ViewDataBinding, so the result is cast to this type.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
