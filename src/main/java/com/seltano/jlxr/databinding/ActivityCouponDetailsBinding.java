/*
 * Exposes the coupon details screen as ten typed final fields: a receive button, an image, a
 * LinearLayout named llPlayPhone, the title include's binding and six text views. The concrete
 * subclass finds each of these in the inflated tree and passes it through the protected
 * constructor. No inflate or bind helpers are declared here.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_coupon_details: one field per view the code reads.
 */
public abstract class ActivityCouponDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReceive;

  @NonNull
  public final ImageView ivPreferentialImg;

  @NonNull
  public final LinearLayout llPlayPhone;

  /**
   * This field is a binding, not a view, and its views are reached through its own fields.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvClassifyName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreProduct;

  /**
   * The parameter order must match the subclass's call, which passes slots 2, 3 and 4, then 1,
   * then 5 to 10.
   */
  protected ActivityCouponDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReceive, ImageView ivPreferentialImg, LinearLayout llPlayPhone,
      LayoutTitleBinding llTitle, TextView tvClassifyName, TextView tvDescribe, TextView tvName,
      TextView tvServiceTime, TextView tvStoreName, TextView tvStoreProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReceive = btnReceive;
    this.ivPreferentialImg = ivPreferentialImg;
    this.llPlayPhone = llPlayPhone;
    this.llTitle = llTitle;
    this.tvClassifyName = tvClassifyName;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvServiceTime = tvServiceTime;
    this.tvStoreName = tvStoreName;
    this.tvStoreProduct = tvStoreProduct;
  }
}
