/*
 * Declares the typed view references for activity_villages_and_towns that callers read. View
 * lookup and rebind logic are left to a subclass, which passes the found views to the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_villages_and_towns: one field per view the code reads.
 */
public abstract class ActivityVillagesAndTownsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvCountryCun;

  /**
   * The fields are final, so a subclass must supply every reference here, in the order llTitle,
   * rvCountry, rvCountryCun.
   */
  protected ActivityVillagesAndTownsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding llTitle, RecyclerView rvCountry,
      RecyclerView rvCountryCun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvCountry = rvCountry;
    this.rvCountryCun = rvCountryCun;
  }
}
