/*
 * Holds typed references to the phone check screen's input field, back row and right-side text, so
 * callers use fields rather than id lookups. The constructor only stores the views the subclass
 * finds; no layout is included.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_three_check_phone: one field per view the code reads.
 */
public abstract class ActivityThreeCheckPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvRight;

  protected ActivityThreeCheckPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPhone, LinearLayout llBack, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.llBack = llBack;
    this.tvRight = tvRight;
  }
}
