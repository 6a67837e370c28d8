/*
 * Holds final references to the views of a form layout with two text inputs, two image tiles that
 * each have an add row and caption, a submit button and an included title binding. A concrete
 * subclass supplies them all once through the protected constructor. The included title is the
 * only field that is a binding rather than a view.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_real_name_confirm: one field per view the code reads.
 */
public abstract class ActivityRealNameConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final ImageView ivF;

  @NonNull
  public final ImageView ivZ;

  @NonNull
  public final LinearLayout llAddF;

  @NonNull
  public final LinearLayout llAddZ;

  /**
   * An included layout held as its own binding, whose rebinds the enclosing binding drives.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvF;

  @NonNull
  public final TextView tvZ;

  /**
   * Parameters come in alphabetical order of field name, so the subclass pulls slots out of layout
   * order. For example, ivF comes from slot 6 and llAddF from slot 5.
   */
  protected ActivityRealNameConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etCardName, EditText etCardNum,
      ImageView ivF, ImageView ivZ, LinearLayout llAddF, LinearLayout llAddZ,
      LayoutTitleBinding llTitle, TextView tvF, TextView tvZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCardName = etCardName;
    this.etCardNum = etCardNum;
    this.ivF = ivF;
    this.ivZ = ivZ;
    this.llAddF = llAddF;
    this.llAddZ = llAddZ;
    this.llTitle = llTitle;
    this.tvF = tvF;
    this.tvZ = tvZ;
  }
}
