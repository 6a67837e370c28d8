/*
 * Gives a typed binding for fragment_official_people that exposes the RecyclerView rvPeople and
 * the SwipeRefreshLayout srlOfficial. Non-deprecated inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and hand off to deprecated overloads. Those call
 * ViewDataBinding helpers with R.layout.fragment_official_people and cast the result to this type.
 * The protected constructor stores the two views from the subclass; they are final, so they never
 * change.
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

public abstract class FragmentOfficialPeopleBinding extends ViewDataBinding {
  @NonNull
  public static FragmentOfficialPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether root becomes the parent of
    // the new views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOfficialPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOfficialPeopleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_official_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOfficialPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller places the returned root in a container.
    return (FragmentOfficialPeopleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_official_people, null, false, component);
  }

  public static FragmentOfficialPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOfficialPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_official_people view tree, identified by this layout id, instead
    // of inflating again.
    return (FragmentOfficialPeopleBinding)bind(component, view, R.layout.fragment_official_people);
  }

  @NonNull
  public final RecyclerView rvPeople;

  /**
   * Refresh container of this layout, assigned only by the constructor.
   */
  @NonNull
  public final SwipeRefreshLayout srlOfficial;

  /**
   * The two views have different types, so swapping them in a call fails to compile rather than
   * binding the wrong view.
   */
  protected FragmentOfficialPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPeople, SwipeRefreshLayout srlOfficial) {
    // The superclass keeps the component, root and observable field count before rvPeople and
    // srlOfficial are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPeople = rvPeople;
    this.srlOfficial = srlOfficial;
  }
}
