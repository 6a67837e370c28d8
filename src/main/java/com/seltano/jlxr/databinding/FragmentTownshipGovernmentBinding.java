/*
 * Provides the two RecyclerViews of the fragment_township_government layout as final, non-null
 * fields that are assigned once by the constructor. Instances are produced either by inflating
 * R.layout.fragment_township_government through an inflate overload or by calling bind on a root
 * view that already exists. A concrete subclass locates both lists and passes them up. Any
 * overload missing a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes it.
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

public abstract class FragmentTownshipGovernmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvCountryCun;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two lists are kept as given.
   */
  protected FragmentTownshipGovernmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCountry, RecyclerView rvCountryCun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCountry = rvCountry;
    this.rvCountryCun = rvCountryCun;
  }

  @NonNull
  public static FragmentTownshipGovernmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTownshipGovernmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the new tree is added to it, otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentTownshipGovernmentBinding>inflateInternal(inflater, R.layout.fragment_township_government, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTownshipGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTownshipGovernmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTownshipGovernmentBinding>inflateInternal(inflater, R.layout.fragment_township_government, null, false, component);
  }

  public static FragmentTownshipGovernmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTownshipGovernmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a fragment_township_government tree; the result is
    // cast to this type.
    return (FragmentTownshipGovernmentBinding)bind(component, view, R.layout.fragment_township_government);
  }
}
