/*
 * Holds the activity_news views that callers use: the included title binding, a TabLayout and a
 * NoScrollViewPager. Each is final and assigned once when the constructor runs.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.seltano.jlxr.view.NoScrollViewPager;

/**
 * Binding for R.layout.activity_news: one field per view the code reads.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TabLayout tabNews;

  @NonNull
  public final NoScrollViewPager vpNews;

  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, TabLayout tabNews, NoScrollViewPager vpNews) {
    // Passes the local field count to the base class for its observer table; the concrete binding
    // uses 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tabNews = tabNews;
    this.vpNews = vpNews;
  }
}
