/*
 * Holds the title include's binding, a RecyclerView and a SwipeRefreshLayout for
 * activity_country_detail, each stored unchanged by the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_country_detail: one field per view the code reads.
 */
public abstract class ActivityCountryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final SwipeRefreshLayout srlCountry;

  /**
   * The subclass supplies the RecyclerView from slot 3 ahead of the refresh layout from slot 2, so
   * argument order and slot order differ.
   */
  protected ActivityCountryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvCountry, SwipeRefreshLayout srlCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvCountry = rvCountry;
    this.srlCountry = srlCountry;
  }
}
