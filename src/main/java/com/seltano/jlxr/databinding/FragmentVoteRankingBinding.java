/*
 * Wraps the fragment_vote_ranking layout and exposes a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout, with the same field names as the fragment_vote binding. Each field is final
 * and set once by the constructor. An instance is made either by an inflate overload, which
 * inflates R.layout.fragment_vote_ranking, or by bind, which wraps a tree already inflated, and a
 * concrete subclass passes the located views up. Every overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart.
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

public abstract class FragmentVoteRankingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvNetToutiao;

  @NonNull
  public final SwipeRefreshLayout srlNetToutiao;

  /**
   * The fields are assigned only here, so each one refers to the same view for as long as the
   * binding lives.
   */
  protected FragmentVoteRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RecyclerView rvNetToutiao, SwipeRefreshLayout srlNetToutiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvNetToutiao = rvNetToutiao;
    this.srlNetToutiao = srlNetToutiao;
  }

  @NonNull
  public static FragmentVoteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentVoteRankingBinding>inflateInternal(inflater, R.layout.fragment_vote_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoteRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoteRankingBinding>inflateInternal(inflater, R.layout.fragment_vote_ranking, null, false, component);
  }

  public static FragmentVoteRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // This expects the root of a fragment_vote_ranking tree and casts the binding returned for it
    // to this type.
    return (FragmentVoteRankingBinding)bind(component, view, R.layout.fragment_vote_ranking);
  }
}
