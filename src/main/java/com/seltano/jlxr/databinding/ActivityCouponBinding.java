/*
 * Declares the typed view holder for the coupon screen layout and the static entry points that
 * produce it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_coupon, and each bind overload ends in ViewDataBinding.bind with that same
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the three public fields
 * through the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_coupon: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFoodStamps;

  /**
   * This field holds the binding of the included title layout rather than a view, and its views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final LinearLayout llTravelTicket;

  /**
   * The subclass passes views it has already found in the inflated tree; _localFieldCount is the
   * number of observed fields, which the subclass sets to 1.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llFoodStamps, LayoutTitleBinding llTitle, LinearLayout llTravelTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFoodStamps = llFoodStamps;
    this.llTitle = llTitle;
    this.llTravelTicket = llTravelTicket;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload below.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast in the overload below holds only if that view
   * came from activity_coupon.
   */
  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
