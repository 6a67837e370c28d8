package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_hot_people_list: one field per view the code reads.
 */
public abstract class ActivityHotPeopleListBinding extends ViewDataBinding {
  protected ActivityHotPeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
