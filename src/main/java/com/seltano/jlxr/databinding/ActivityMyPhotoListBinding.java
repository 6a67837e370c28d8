/*
 * Exposes the activity_my_photo_list views used by callers: a ViewPager, two LinearLayouts from
 * ll_back and ll_save, and a TextView from tv_num. All are final and set once in the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for R.layout.activity_my_photo_list: one field per view the code reads.
 */
public abstract class ActivityMyPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager imgViewPage;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvNum;

  protected ActivityMyPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager imgViewPage, LinearLayout llBack, LinearLayout llSave, TextView tvNum) {
    // The local field count sizes the base class's observed-field table; the concrete binding
    // passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewPage = imgViewPage;
    this.llBack = llBack;
    this.llSave = llSave;
    this.tvNum = tvNum;
  }
}
