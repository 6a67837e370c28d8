/*
 * Holds final, typed references to a back LinearLayout, a TabLayout and a ViewPager from one
 * layout. The subclass looks them up and passes them in. The constructor stores them only after
 * the parent has taken the root and local field count.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_government: one field per view the code reads.
 */
public abstract class ActivityGovernmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TabLayout tabGovernment;

  @NonNull
  public final ViewPager vpGovernment;

  protected ActivityGovernmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, TabLayout tabGovernment, ViewPager vpGovernment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tabGovernment = tabGovernment;
    this.vpGovernment = vpGovernment;
  }
}
