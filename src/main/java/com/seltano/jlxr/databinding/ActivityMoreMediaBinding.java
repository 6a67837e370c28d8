/*
 * Holds the views of activity_more_media that other code reads: the included title binding, a
 * RecyclerView and a SwipeRefreshLayout. A subclass resolves each view and hands it to the
 * constructor, which stores it once in a final field.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_more_media: one field per view the code reads.
 */
public abstract class ActivityMoreMediaBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final SwipeRefreshLayout srlMedia;

  /**
   * _localFieldCount is the number of observed fields a subclass tracks; the Impl passes 1, for
   * the title include.
   */
  protected ActivityMoreMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvMedia, SwipeRefreshLayout srlMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvMedia = rvMedia;
    this.srlMedia = srlMedia;
  }
}
