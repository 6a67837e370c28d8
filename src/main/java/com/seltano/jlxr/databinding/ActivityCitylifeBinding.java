/*
 * Holds typed references to the title include, the TabLayout and the ViewPager of
 * activity_citylife, and offers static ways to create or attach them. The inflate overloads
 * without a component fill in DataBindingUtil's default one. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_citylife, and bind casts the base class
 * result to this type.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_citylife: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityCitylifeBinding extends ViewDataBinding {
  /**
   * The title include is held as its own binding, which the subclass keeps in step with this one.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TabLayout tabLife;

  @NonNull
  public final ViewPager vpLife;

  /**
   * Stores the views unchanged; the subclass passes a _localFieldCount of 1, reserving field 0 for
   * the title.
   */
  protected ActivityCitylifeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, TabLayout tabLife, ViewPager vpLife) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tabLife = tabLife;
    this.vpLife = vpLife;
  }

  @NonNull
  public static ActivityCitylifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path: the component is typed Object and handed on unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityCitylifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCitylifeBinding>inflateInternal(inflater, R.layout.activity_citylife, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent and no attaching.
   */
  @NonNull
  public static ActivityCitylifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitylifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCitylifeBinding>inflateInternal(inflater, R.layout.activity_citylife, null, false, component);
  }

  public static ActivityCitylifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitylifeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCitylifeBinding)bind(component, view, R.layout.activity_citylife);
  }
}
