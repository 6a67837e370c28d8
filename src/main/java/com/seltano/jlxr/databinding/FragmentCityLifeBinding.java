/*
 * Holds the list, the pull-to-refresh container and the tvPush text view of fragment_city_life,
 * each set once by the generated subclass.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.fragment_city_life: one field per view the code reads.
 */
public abstract class FragmentCityLifeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCityLife;

  @NonNull
  public final SwipeRefreshLayout srlCityLife;

  @NonNull
  public final TextView tvPush;

  /**
   * This parameter order fixes the order in which the subclass must pass its views. The three view
   * arguments map to the three fields one to one.
   */
  protected FragmentCityLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCityLife, SwipeRefreshLayout srlCityLife, TextView tvPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCityLife = rvCityLife;
    this.srlCityLife = srlCityLife;
    this.tvPush = tvPush;
  }
}
