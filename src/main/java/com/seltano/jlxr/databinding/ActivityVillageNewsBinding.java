/*
 * Holds activity_village_news's three references, each set once by the protected constructor. They
 * are the included title as its own LayoutTitleBinding, the news RecyclerView and its
 * SwipeRefreshLayout.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_village_news: one field per view the code reads.
 */
public abstract class ActivityVillageNewsBinding extends ViewDataBinding {
  /**
   * Being a child binding, the title relies on the implementation to register it and forward
   * rebinds to it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlNews;

  protected ActivityVillageNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvNews, SwipeRefreshLayout srlNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
  }
}
