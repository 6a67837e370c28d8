/*
 * Holds the activity_my_like views that callers reach: the included title binding, the list, and
 * the swipe-refresh layout around it. Each is final, non-null and assigned once by the
 * constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_my_like: one field per view the code reads.
 */
public abstract class ActivityMyLikeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final SwipeRefreshLayout srlCollect;

  protected ActivityMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvCollect, SwipeRefreshLayout srlCollect) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete binding
    // passes 1 for the title.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvCollect = rvCollect;
    this.srlCollect = srlCollect;
  }
}
