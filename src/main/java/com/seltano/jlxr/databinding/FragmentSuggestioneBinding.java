/*
 * Wraps the fragment_suggestione layout, exposing its RecyclerView and SwipeRefreshLayout as
 * final, non-null fields that are assigned once in the constructor. Callers obtain an instance
 * either by inflating R.layout.fragment_suggestione through an inflate overload or by calling bind
 * on an existing root view. The concrete subclass then supplies the located views. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and calls the
 * deprecated overload that accepts one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

public abstract class FragmentSuggestioneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTousu;

  @NonNull
  public final SwipeRefreshLayout srlSuggestione;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the views are stored exactly as
   * received.
   */
  protected FragmentSuggestioneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTousu, SwipeRefreshLayout srlSuggestione) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTousu = rvTousu;
    this.srlSuggestione = srlSuggestione;
  }

  @NonNull
  public static FragmentSuggestioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuggestioneBinding>inflateInternal(inflater, R.layout.fragment_suggestione, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuggestioneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the new root is neither attached nor given parent
    // layout parameters.
    return ViewDataBinding.<FragmentSuggestioneBinding>inflateInternal(inflater, R.layout.fragment_suggestione, null, false, component);
  }

  public static FragmentSuggestioneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestioneBinding bind(@NonNull View view, @Nullable Object component) {
    // This expects the root view of a fragment_suggestione tree and casts the binding found for it
    // to this type.
    return (FragmentSuggestioneBinding)bind(component, view, R.layout.fragment_suggestione);
  }
}
