/*
 * Holds the live play screen's binding, whose only field is the included title binding; the
 * subclass supplies it through the protected constructor, after which it stays fixed.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_live_play: one field per view the code reads.
 */
public abstract class ActivityLivePlayBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  protected ActivityLivePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
  }
}
