/*
 * Holds the activity_my_live_list views used by callers: the included title binding, the live
 * list, and the swipe-refresh layout wrapping it. Each is final, non-null and set once in the
 * constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_my_live_list: one field per view the code reads.
 */
public abstract class ActivityMyLiveListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final SwipeRefreshLayout srlLive;

  protected ActivityMyLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvLive, SwipeRefreshLayout srlLive) {
    // The local field count goes to the base class, which sizes its observed-field table with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvLive = rvLive;
    this.srlLive = srlLive;
  }
}
