/*
 * Holds the views of activity_movie that other code reads: the included title binding and one
 * RecyclerView, stored once in final fields by the subclass constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_movie: one field per view the code reads.
 */
public abstract class ActivityMovieBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvMovie;

  /**
   * Subclasses pass 1 as _localFieldCount, matching the title include.
   */
  protected ActivityMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvMovie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvMovie = rvMovie;
  }
}
