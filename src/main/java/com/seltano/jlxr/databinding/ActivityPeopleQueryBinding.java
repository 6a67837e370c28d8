/*
 * Holds the activity_people_query title include, result list and refresh layout as final fields,
 * so screen code reaches them without lookups by id; the concrete binding passes them in.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_people_query: one field per view the code reads.
 */
public abstract class ActivityPeopleQueryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvPeopleQuery;

  @NonNull
  public final SwipeRefreshLayout srlQuery;

  protected ActivityPeopleQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvPeopleQuery, SwipeRefreshLayout srlQuery) {
    // _localFieldCount goes to the base class before the fields are set; the concrete binding uses
    // 1, for its title.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvPeopleQuery = rvPeopleQuery;
    this.srlQuery = srlQuery;
  }
}
