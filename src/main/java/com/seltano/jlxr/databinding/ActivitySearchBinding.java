/*
 * Holds typed references to the search screen's views: the search input, two image views, three
 * LinearLayouts, two RecyclerViews, the SwipeRefreshLayout and the back text view. There is no
 * included layout, so every field is a plain view, set once by the protected constructor from
 * views a subclass has found.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_search: one field per view the code reads.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llSearchList;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SwipeRefreshLayout srlSearch;

  @NonNull
  public final TextView tvBack;

  /**
   * The parent constructor takes the local field count first; each argument then fills its final
   * field, so argument order must match exactly.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivCancel, ImageView ivDel, LinearLayout llDel,
      LinearLayout llSearchList, LinearLayout llVoice, RecyclerView rvSearch, RecyclerView rvTag,
      SwipeRefreshLayout srlSearch, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.ivDel = ivDel;
    this.llDel = llDel;
    this.llSearchList = llSearchList;
    this.llVoice = llVoice;
    this.rvSearch = rvSearch;
    this.rvTag = rvTag;
    this.srlSearch = srlSearch;
    this.tvBack = tvBack;
  }
}
