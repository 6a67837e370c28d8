/*
 * Holds the feedback screen's three edit fields, its title include binding and two text views as
 * final fields, all supplied by the concrete subclass through the protected constructor. No
 * inflate or bind helpers are declared here.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_feedback: one field per view the code reads.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAsk;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvAskNum;

  @NonNull
  public final TextView tvOk;

  /**
   * The subclass passes slots 2, 3 and 4, then the title from slot 1, then slots 5 and 6, matching
   * this parameter order.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAsk, EditText etName, EditText etPhone, LayoutTitleBinding llTitle,
      TextView tvAskNum, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAsk = etAsk;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llTitle = llTitle;
    this.tvAskNum = tvAskNum;
    this.tvOk = tvOk;
  }
}
