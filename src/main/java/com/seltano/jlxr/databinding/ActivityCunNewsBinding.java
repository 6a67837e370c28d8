/*
 * Gives typed access to the news screen's title include binding, a RecyclerView, a
 * SwipeRefreshLayout and a CollapsibleTextView. All four are final and are set once by the
 * concrete subclass through the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.view.CollapsibleTextView;

/**
 * Binding for R.layout.activity_cun_news: one field per view the code reads.
 */
public abstract class ActivityCunNewsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlNews;

  /**
   * This field uses the app's own CollapsibleTextView type, so the subclass casts slot 4 to that
   * class, and the cast fails if the view in the layout is of another type.
   */
  @NonNull
  public final CollapsibleTextView tvContent;

  /**
   * The subclass passes slot 1, then slot 3, then slot 2, then slot 4, in the parameter order
   * shown.
   */
  protected ActivityCunNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvNews, SwipeRefreshLayout srlNews,
      CollapsibleTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
    this.tvContent = tvContent;
  }
}
