/*
 * Holds typed references to the views of activity_city_life_detail and offers static ways to
 * obtain them. The inflate overloads without a component fill in DataBindingUtil's default one,
 * while the deprecated overloads take the component as Object. Every inflate path ends in
 * ViewDataBinding.inflateInternal with the same layout id. Both bind overloads end in the base
 * class bind, whose result is cast to this type.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_city_life_detail: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityCityLifeDetailBinding extends ViewDataBinding {
  /**
   * A binding object for the included title layout, not a View; the subclass registers it as a
   * contained binding and forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLifeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for the title.
   */
  protected ActivityCityLifeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, RecyclerView rvImg, TextView tvContent, TextView tvLifeTitle, TextView tvName, TextView tvPhone, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvImg = rvImg;
    this.tvContent = tvContent;
    this.tvLifeTitle = tvLifeTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityCityLifeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityLifeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityLifeDetailBinding>inflateInternal(inflater, R.layout.activity_city_life_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root comes back on its own.
   */
  @NonNull
  public static ActivityCityLifeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityLifeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityLifeDetailBinding>inflateInternal(inflater, R.layout.activity_city_life_detail, null, false, component);
  }

  public static ActivityCityLifeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityLifeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityLifeDetailBinding)bind(component, view, R.layout.activity_city_life_detail);
  }
}
