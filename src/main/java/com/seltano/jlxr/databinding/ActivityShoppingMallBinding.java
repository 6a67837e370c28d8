/*
 * Holds the two LinearLayouts, the TabLayout and the ViewPager of activity_shopping_mall as final
 * fields, which ActivityShoppingMallBindingImpl fills once through the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_shopping_mall: one field per view the code reads.
 */
public abstract class ActivityShoppingMallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TabLayout tabShop;

  @NonNull
  public final ViewPager vpShop;

  /**
   * Stores the views as given after handing the root and the field count to ViewDataBinding, and
   * because the fields are final they never change afterwards.
   */
  protected ActivityShoppingMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llCoupon, TabLayout tabShop, ViewPager vpShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llCoupon = llCoupon;
    this.tabShop = tabShop;
    this.vpShop = vpShop;
  }
}
