/*
 * Gives a typed binding for fragment_new that exposes a LinearLayout container, a TabLayout and a
 * ViewPager. All static overloads collapse onto ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_new, using the default component when none is given, and cast the result to
 * this type. The protected constructor stores the three views a subclass pulls from the tree.
 * Nothing here links tabNews to vpNews, so that wiring happens wherever the binding is used.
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

public abstract class FragmentNewBinding extends ViewDataBinding {
  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether root becomes the parent or
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new, null, false, component);
  }

  public static FragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_new view tree with this layout id rather than inflating a new
    // one.
    return (FragmentNewBinding)bind(component, view, R.layout.fragment_new);
  }

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TabLayout tabNews;

  /**
   * Pager holding the news pages; a final field, so the same instance is kept for the binding's
   * lifetime.
   */
  @NonNull
  public final ViewPager vpNews;

  protected FragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, TabLayout tabNews, ViewPager vpNews) {
    // The superclass keeps the component, root and observable field count; the three views are
    // then stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tabNews = tabNews;
    this.vpNews = vpNews;
  }
}
