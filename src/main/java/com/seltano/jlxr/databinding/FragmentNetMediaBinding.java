/*
 * Gives a typed binding for fragment_net_media whose only named view is the RecyclerView
 * rvNetMedia. Each inflate or bind overload fills in the default component where none is given and
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_net_media. The result is cast to
 * this type. The protected constructor then stores the list view handed over by the subclass.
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

public abstract class FragmentNetMediaBinding extends ViewDataBinding {
  @NonNull
  public static FragmentNetMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root becomes the parent of the new views; with false, root is used
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNetMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNetMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_net_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNetMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must place the returned root in a
    // container.
    return (FragmentNetMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_net_media, null, false, component);
  }

  public static FragmentNetMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNetMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_net_media view tree instead of inflating a new one.
    return (FragmentNetMediaBinding)bind(component, view, R.layout.fragment_net_media);
  }

  /**
   * List view of the layout, set once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView rvNetMedia;

  protected FragmentNetMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNetMedia) {
    // The superclass records the component, root and observable field count before the list view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNetMedia = rvNetMedia;
  }
}
