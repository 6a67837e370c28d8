/*
 * Gives direct access to the two RecyclerViews in fragment_country, rvCountry and rvCountryCun,
 * filled once by the generated subclass.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_country: one field per view the code reads.
 */
public abstract class FragmentCountryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvCountryCun;

  /**
   * Both arguments share a type, so swapping them at a call site would compile and bind the lists
   * the wrong way round.
   */
  protected FragmentCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCountry, RecyclerView rvCountryCun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCountry = rvCountry;
    this.rvCountryCun = rvCountryCun;
  }
}
