/*
 * Holds final references to the more-live screen's RecyclerView, a SwipeRefreshLayout and the
 * included title binding, all supplied once through the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_more_live: one field per view the code reads.
 */
public abstract class ActivityMoreLiveBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvWonderful;

  @NonNull
  public final SwipeRefreshLayout srlWonderful;

  /**
   * The subclass passes slot 1 as llTitle, slot 3 as rvWonderful and slot 2 as srlWonderful, so
   * the order here must match its casts.
   */
  protected ActivityMoreLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvWonderful, SwipeRefreshLayout srlWonderful) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvWonderful = rvWonderful;
    this.srlWonderful = srlWonderful;
  }
}
