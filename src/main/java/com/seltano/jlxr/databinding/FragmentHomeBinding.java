/*
 * Exposes the three views of the home layout as public final fields, set once by the constructor
 * that a concrete subclass calls after it has located those views in the inflated tree.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.fragment_home: one field per view the code reads.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvSubscribeNews;

  @NonNull
  public final SwipeRefreshLayout srlHome;

  /**
   * The local field count goes to ViewDataBinding as the number of observable fields the binding
   * tracks; FragmentHomeBindingImpl passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, RecyclerView rvSubscribeNews, SwipeRefreshLayout srlHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.rvSubscribeNews = rvSubscribeNews;
    this.srlHome = srlHome;
  }
}
