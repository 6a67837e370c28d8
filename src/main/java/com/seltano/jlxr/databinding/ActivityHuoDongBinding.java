/*
 * Holds final, typed references to an included title binding, a RecyclerView and a
 * SwipeRefreshLayout for one layout. A subclass finds them and passes them in. The constructor
 * stores each one after the parent records the root and local field count.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_huo_dong: one field per view the code reads.
 */
public abstract class ActivityHuoDongBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvHuodong;

  @NonNull
  public final SwipeRefreshLayout srlHuodong;

  protected ActivityHuoDongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvHuodong, SwipeRefreshLayout srlHuodong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvHuodong = rvHuodong;
    this.srlHuodong = srlHuodong;
  }
}
