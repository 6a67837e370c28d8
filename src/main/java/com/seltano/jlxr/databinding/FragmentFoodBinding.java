/*
 * Exposes the rvShopping list and srlFood refresh layout of fragment_food as final fields set once
 * by the generated subclass.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.fragment_food: one field per view the code reads.
 */
public abstract class FragmentFoodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShopping;

  @NonNull
  public final SwipeRefreshLayout srlFood;

  /**
   * Stores the two views found by the subclass after ViewDataBinding is set up with the component,
   * root and field count.
   */
  protected FragmentFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShopping, SwipeRefreshLayout srlFood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShopping = rvShopping;
    this.srlFood = srlFood;
  }
}
