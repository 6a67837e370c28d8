/*
 * Holds the five typed view references of activity_video_list, set once through the protected
 * constructor. The layout has no include, so every field is a plain view.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_video_list: one field per view the code reads.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivZt;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llVillage;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlNews;

  /**
   * The subclass passes 0 local fields, because no child binding or observable field exists here.
   */
  protected ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivZt, LinearLayout llBack, LinearLayout llVillage, RecyclerView rvNews,
      SwipeRefreshLayout srlNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivZt = ivZt;
    this.llBack = llBack;
    this.llVillage = llVillage;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
  }
}
