/*
 * Exposes the views of activity_integral_rules as public final fields and offers static ways to
 * get an instance. The inflate overloads inflate the layout through inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component, so every path ends in one of the two deprecated forms. The
 * protected constructor is filled in by the concrete subclass with views it found while mapping
 * the layout.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_integral_rules: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityIntegralRulesBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvRules;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the concrete subclass passes
   * 1.
   */
  protected ActivityIntegralRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, RecyclerView rvRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvRules = rvRules;
  }

  @NonNull
  public static ActivityIntegralRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralRulesBinding>inflateInternal(inflater, R.layout.activity_integral_rules, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is inflated without being attached to any view group.
    return ViewDataBinding.<ActivityIntegralRulesBinding>inflateInternal(inflater, R.layout.activity_integral_rules, null, false, component);
  }

  public static ActivityIntegralRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_integral_rules inflation.
    return (ActivityIntegralRulesBinding)bind(component, view, R.layout.activity_integral_rules);
  }
}
