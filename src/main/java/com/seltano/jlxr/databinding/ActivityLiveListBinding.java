/*
 * Exposes the views of activity_live_list as public final fields, set once by the protected
 * constructor from views the concrete subclass mapped. The layout has no include, so every field
 * is a plain view.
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
 * Binding for R.layout.activity_live_list: one field per view the code reads.
 */
public abstract class ActivityLiveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRigit;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final SwipeRefreshLayout srlLive;

  @NonNull
  public final TextView tvTitle;

  /**
   * llBack and llRigit share a type, so swapping those two arguments compiles but binds the wrong
   * view.
   */
  protected ActivityLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llRigit, RecyclerView rvLive, SwipeRefreshLayout srlLive,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llRigit = llRigit;
    this.rvLive = rvLive;
    this.srlLive = srlLive;
    this.tvTitle = tvTitle;
  }
}
