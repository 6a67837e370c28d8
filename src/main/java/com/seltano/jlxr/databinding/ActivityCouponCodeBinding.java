/*
 * Holds the coupon code screen's image, its title include binding and two text views as final
 * fields, which the concrete subclass supplies through the protected constructor. No inflate or
 * bind helpers are declared here.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_coupon_code: one field per view the code reads.
 */
public abstract class ActivityCouponCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCouponCode;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The arguments are positional; the subclass passes slots 2, 1, 3 and 4 in this order.
   */
  protected ActivityCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCouponCode, LayoutTitleBinding llTitle, TextView tvCouponCode,
      TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponCode = ivCouponCode;
    this.llTitle = llTitle;
    this.tvCouponCode = tvCouponCode;
    this.tvStoreName = tvStoreName;
  }
}
