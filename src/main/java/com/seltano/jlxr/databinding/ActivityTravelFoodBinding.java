/*
 * Holds typed references to the travel food screen's views, so callers use fields rather than id
 * lookups: a back row, a title, a swipe refresh layout and a list.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_travel_food: one field per view the code reads.
 */
public abstract class ActivityTravelFoodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvShopping;

  @NonNull
  public final SwipeRefreshLayout srlFood;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views. The subclass passes 0 observed fields, since nothing here is watched.
   */
  protected ActivityTravelFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, RecyclerView rvShopping, SwipeRefreshLayout srlFood, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rvShopping = rvShopping;
    this.srlFood = srlFood;
    this.tvTitle = tvTitle;
  }
}
