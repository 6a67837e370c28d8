/*
 * Keeps typed references to the RecyclerView and SwipeRefreshLayout of fragment_banner. The
 * subclass supplies both once, and they never change.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.fragment_banner: one field per view the code reads.
 */
public abstract class FragmentBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final SwipeRefreshLayout srlBanner;

  /**
   * Stores the views found by the subclass after passing the component, root and field count to
   * ViewDataBinding.
   */
  protected FragmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBanner, SwipeRefreshLayout srlBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBanner = rvBanner;
    this.srlBanner = srlBanner;
  }
}
