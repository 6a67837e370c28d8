/*
 * Exposes four views of the fragment_vote_rules layout: a LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout and a WebView, each stored once in a final field. The first three share their
 * names with the fragment_vote binding's fields. Instances come from inflating
 * R.layout.fragment_vote_rules through an inflate overload, or from bind on a root view that
 * already exists. A concrete subclass resolves the views and hands them to the constructor.
 * Overloads missing a component argument substitute DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overload that takes one.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

public abstract class FragmentVoteRulesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvNetToutiao;

  @NonNull
  public final SwipeRefreshLayout srlNetToutiao;

  @NonNull
  public final WebView web;

  /**
   * _localFieldCount is passed to ViewDataBinding as is, and the four views are kept exactly as
   * given.
   */
  protected FragmentVoteRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RecyclerView rvNetToutiao, SwipeRefreshLayout srlNetToutiao,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvNetToutiao = rvNetToutiao;
    this.srlNetToutiao = srlNetToutiao;
    this.web = web;
  }

  @NonNull
  public static FragmentVoteRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoteRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only shapes
    // the layout parameters.
    return ViewDataBinding.<FragmentVoteRulesBinding>inflateInternal(inflater, R.layout.fragment_vote_rules, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoteRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoteRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root view that is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentVoteRulesBinding>inflateInternal(inflater, R.layout.fragment_vote_rules, null, false, component);
  }

  public static FragmentVoteRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_vote_rules tree; the binding found for it
    // is cast to this type.
    return (FragmentVoteRulesBinding)bind(component, view, R.layout.fragment_vote_rules);
  }
}
