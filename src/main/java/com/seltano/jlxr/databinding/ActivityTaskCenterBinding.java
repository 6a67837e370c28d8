/*
 * Holds typed references to the task center screen's views, so callers use fields rather than id
 * lookups. The concrete subclass finds each view and hands it to the constructor, which only
 * stores it in a final field.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_task_center: one field per view the code reads.
 */
public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llIntegralDraw;

  @NonNull
  public final LinearLayout llIntegralMall;

  @NonNull
  public final LinearLayout llIntegralRules;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * The included web title layout, kept as a binding. Its views are reached through it, and it is
   * the one field the subclass observes for changes.
   */
  @NonNull
  public final LayoutTitleWebBinding title;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvIntegral;

  /**
   * _localFieldCount tells the base class how many fields are observed; the subclass passes 1, for
   * the title.
   */
  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSign, ImageView ivHead, LinearLayout llIntegralDraw,
      LinearLayout llIntegralMall, LinearLayout llIntegralRules, RecyclerView rvSign,
      RecyclerView rvTask, LayoutTitleWebBinding title, TextView tvDay, TextView tvIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSign = flSign;
    this.ivHead = ivHead;
    this.llIntegralDraw = llIntegralDraw;
    this.llIntegralMall = llIntegralMall;
    this.llIntegralRules = llIntegralRules;
    this.rvSign = rvSign;
    this.rvTask = rvTask;
    this.title = title;
    this.tvDay = tvDay;
    this.tvIntegral = tvIntegral;
  }
}
