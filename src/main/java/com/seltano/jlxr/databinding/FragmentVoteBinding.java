/*
 * Gives typed access to the fragment_vote layout's LinearLayout, RecyclerView and
 * SwipeRefreshLayout, each held in a final field that is assigned once by the constructor. Callers
 * create it by inflating R.layout.fragment_vote through an inflate overload, or by calling bind on
 * an existing root view. Either way, a concrete subclass locates the views and passes them up.
 * Overloads lacking a component argument supply DataBindingUtil.getDefaultComponent() and call the
 * deprecated overload that takes one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

public abstract class FragmentVoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvNetToutiao;

  @NonNull
  public final SwipeRefreshLayout srlNetToutiao;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the three views are stored as
   * received.
   */
  protected FragmentVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RecyclerView rvNetToutiao, SwipeRefreshLayout srlNetToutiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvNetToutiao = rvNetToutiao;
    this.srlNetToutiao = srlNetToutiao;
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; otherwise root, which may be
    // null, only sets layout parameters.
    return ViewDataBinding.<FragmentVoteBinding>inflateInternal(inflater, R.layout.fragment_vote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoteBinding>inflateInternal(inflater, R.layout.fragment_vote, null, false, component);
  }

  public static FragmentVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_vote tree; the binding found for it is cast to
    // this type.
    return (FragmentVoteBinding)bind(component, view, R.layout.fragment_vote);
  }
}
