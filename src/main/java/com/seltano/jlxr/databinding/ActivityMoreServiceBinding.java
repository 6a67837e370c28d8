/*
 * Holds the views of activity_more_service that other code reads: the included title binding and
 * one RecyclerView, set once in final fields by the subclass constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_more_service: one field per view the code reads.
 */
public abstract class ActivityMoreServiceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvHomeType;

  /**
   * The subclass passes 1 as _localFieldCount, for the title include.
   */
  protected ActivityMoreServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvHomeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvHomeType = rvHomeType;
  }
}
