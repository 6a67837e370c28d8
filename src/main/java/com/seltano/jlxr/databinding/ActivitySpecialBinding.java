/*
 * Holds the included title's LayoutTitleBinding plus a RecyclerView and a SwipeRefreshLayout from
 * activity_special as final fields, set once by ActivitySpecialBindingImpl.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_special: one field per view the code reads.
 */
public abstract class ActivitySpecialBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final SwipeRefreshLayout srlSpecial;

  /**
   * Hands the root and the local field count to ViewDataBinding, then stores the three arguments
   * unchanged.
   */
  protected ActivitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvSpecial, SwipeRefreshLayout srlSpecial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvSpecial = rvSpecial;
    this.srlSpecial = srlSpecial;
  }
}
