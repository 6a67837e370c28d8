/*
 * Holds the food stamps screen's empty-state LinearLayout, its title include binding, a
 * RecyclerView and a SwipeRefreshLayout as final fields. The concrete subclass sets each of them
 * once through the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_food_stamps: one field per view the code reads.
 */
public abstract class ActivityFoodStampsBinding extends ViewDataBinding {
  /**
   * The LinearLayout named llEmpty is held next to the list so that calling code can reach both.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final SwipeRefreshLayout srlShop;

  /**
   * The arguments are stored in the order they are given, and the caller must pass the views in
   * this exact order.
   */
  protected ActivityFoodStampsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, LayoutTitleBinding llTitle, RecyclerView rvShop,
      SwipeRefreshLayout srlShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.llTitle = llTitle;
    this.rvShop = rvShop;
    this.srlShop = srlShop;
  }
}
