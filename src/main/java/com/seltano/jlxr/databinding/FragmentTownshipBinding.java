/*
 * Exposes the fragment_township layout as three final views: a LinearLayout, a TabLayout and a
 * ViewPager, all set once by the constructor. An instance is created either by an inflate
 * overload, which inflates R.layout.fragment_township, or by bind, which wraps a tree that has
 * already been inflated. A concrete subclass resolves the views and passes them to the
 * constructor. Overloads that take no component substitute DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated form that does.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltano.jlxr.R;

public abstract class FragmentTownshipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TabLayout tabTownship;

  @NonNull
  public final ViewPager vpTownship;

  /**
   * The fields are written only here, so each one names the same view for the whole life of the
   * binding.
   */
  protected FragmentTownshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, TabLayout tabTownship, ViewPager vpTownship) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tabTownship = tabTownship;
    this.vpTownship = vpTownship;
  }

  @NonNull
  public static FragmentTownshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTownshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; if false, root serves only for
    // layout parameters.
    return ViewDataBinding.<FragmentTownshipBinding>inflateInternal(inflater, R.layout.fragment_township, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTownshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTownshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTownshipBinding>inflateInternal(inflater, R.layout.fragment_township, null, false, component);
  }

  public static FragmentTownshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTownshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_township tree; the binding returned for it is cast
    // to this type.
    return (FragmentTownshipBinding)bind(component, view, R.layout.fragment_township);
  }
}
