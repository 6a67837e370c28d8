/*
 * Holds the activity_my_coupons views that other code reads: three LinearLayouts, the included
 * title binding, a RecyclerView and a SwipeRefreshLayout. The subclass constructor resolves each
 * view and stores it once, and every field is final and marked non-null.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_my_coupons: one field per view the code reads.
 */
public abstract class ActivityMyCouponsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFoodStamps;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final LinearLayout llTravelTicket;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final SwipeRefreshLayout srlCoupons;

  /**
   * Parameters run in alphabetical order of field name, not in view order, so a subclass must pass
   * each view to its matching parameter. The Impl passes 1 as _localFieldCount, for the title
   * include.
   */
  protected ActivityMyCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, LinearLayout llFoodStamps, LayoutTitleBinding llTitle,
      LinearLayout llTravelTicket, RecyclerView rvCoupons, SwipeRefreshLayout srlCoupons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.llFoodStamps = llFoodStamps;
    this.llTitle = llTitle;
    this.llTravelTicket = llTravelTicket;
    this.rvCoupons = rvCoupons;
    this.srlCoupons = srlCoupons;
  }
}
