/*
 * Holds final references to the views of a screen layout with a back button, a header row, a
 * refreshable list and seven text tabs, so screen code can reach them directly. A concrete
 * subclass supplies each one through the protected constructor. The layout has no included
 * binding, so every field is a plain view.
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
 * Binding for R.layout.activity_ranking: one field per view the code reads.
 */
public abstract class ActivityRankingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPh;

  @NonNull
  public final RecyclerView rvSuggestione;

  @NonNull
  public final SwipeRefreshLayout srlRank;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHfl;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMyd;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvZh;

  /**
   * Parameters come in alphabetical order of field name, from llBack to tvZh. The subclass
   * reorders array slots to fit, so a new view needs a matching parameter and cast at the same
   * position.
   */
  protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llPh, RecyclerView rvSuggestione,
      SwipeRefreshLayout srlRank, TextView tvDay, TextView tvHfl, TextView tvMonth, TextView tvMyd,
      TextView tvWeek, TextView tvYear, TextView tvZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llPh = llPh;
    this.rvSuggestione = rvSuggestione;
    this.srlRank = srlRank;
    this.tvDay = tvDay;
    this.tvHfl = tvHfl;
    this.tvMonth = tvMonth;
    this.tvMyd = tvMyd;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.tvZh = tvZh;
  }
}
