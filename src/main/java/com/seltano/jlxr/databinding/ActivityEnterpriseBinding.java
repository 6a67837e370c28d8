/*
 * Holds the enterprise screen's title include binding and one RecyclerView, both final and both
 * set by the concrete subclass through the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_enterprise: one field per view the code reads.
 */
public abstract class ActivityEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvBusiness;

  /**
   * The subclass passes slot 1, the title, then slot 2, the list.
   */
  protected ActivityEnterpriseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvBusiness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvBusiness = rvBusiness;
  }
}
