/*
 * Holds final references to the activity_webshop views that code reads: three RecyclerViews, a
 * SwipeRefreshLayout, a RollPagerView from the rollviewpager library, and the binding of the
 * included title. A subclass locates the views and passes them to the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.rollviewpager.RollPagerView;

/**
 * Binding for R.layout.activity_webshop: one field per view the code reads.
 */
public abstract class ActivityWebshopBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvTuijian;

  @NonNull
  public final RecyclerView rvWebShop;

  @NonNull
  public final SwipeRefreshLayout srlShop;

  @NonNull
  public final RollPagerView vpShop;

  /**
   * The three RecyclerView parameters share a type, so their order alone decides which list ends
   * up in which field.
   */
  protected ActivityWebshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvHot, RecyclerView rvTuijian,
      RecyclerView rvWebShop, SwipeRefreshLayout srlShop, RollPagerView vpShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvHot = rvHot;
    this.rvTuijian = rvTuijian;
    this.rvWebShop = rvWebShop;
    this.srlShop = srlShop;
    this.vpShop = vpShop;
  }
}
