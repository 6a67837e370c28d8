/*
 * Holds the title include's binding, a RecyclerView and a SwipeRefreshLayout for activity_comment,
 * all stored unchanged by the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_comment: one field per view the code reads.
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SwipeRefreshLayout srlComment;

  /**
   * Order differs from slots: the subclass passes slot 3 as rvComment before slot 2 as srlComment.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvComment, SwipeRefreshLayout srlComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvComment = rvComment;
    this.srlComment = srlComment;
  }
}
