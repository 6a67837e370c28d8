/*
 * Holds the activity_on_demand views (the title binding, a media list, its swipe-refresh layout
 * and an IjkVideoView) and offers static factories. The inflate overloads differ in placement: one
 * takes a parent and attach flag, the other makes a detached root. The non-deprecated forms supply
 * the default component to the deprecated ones, which call inflateInternal with
 * R.layout.activity_on_demand. bind wraps a view that was already inflated instead of creating
 * one.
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
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_on_demand: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityOnDemandBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final SwipeRefreshLayout srlMedia;

  @NonNull
  public final IjkVideoView video;

  protected ActivityOnDemandBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, RecyclerView rvMedia, SwipeRefreshLayout srlMedia, IjkVideoView video) {
    // The local field count sizes the base class's observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvMedia = rvMedia;
    this.srlMedia = srlMedia;
    this.video = video;
  }

  @NonNull
  public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the component, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root as attachToRoot directs and returns its
    // binding, typed as this class.
    return ViewDataBinding.<ActivityOnDemandBinding>inflateInternal(inflater, R.layout.activity_on_demand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the new root is never attached and has no parent to take layout
    // params from.
    return ViewDataBinding.<ActivityOnDemandBinding>inflateInternal(inflater, R.layout.activity_on_demand, null, false, component);
  }

  public static ActivityOnDemandBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, and the cast assumes the view was inflated
    // from activity_on_demand.
    return (ActivityOnDemandBinding)bind(component, view, R.layout.activity_on_demand);
  }
}
