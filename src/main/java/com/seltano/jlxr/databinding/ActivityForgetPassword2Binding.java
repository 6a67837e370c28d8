/*
 * Holds final, typed references to one password EditText, two TextViews and the included title's
 * binding for a single layout. A subclass finds the views and passes them in. The constructor lets
 * the parent record the root and local field count, then only stores them.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_forget_password2: one field per view the code reads.
 */
public abstract class ActivityForgetPassword2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  protected ActivityForgetPassword2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPassword, LayoutTitleBinding llTitle, TextView tvMsg,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.llTitle = llTitle;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
  }
}
