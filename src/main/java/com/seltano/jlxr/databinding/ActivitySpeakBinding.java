/*
 * Holds the views of activity_speak as final fields: four EditTexts, four TextViews and llTitle.
 * llTitle is not a view but the LayoutTitleBinding of the included title layout.
 * ActivitySpeakBindingImpl fills these fields through the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_speak: one field per view the code reads.
 */
public abstract class ActivitySpeakBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtOrderNoteText;

  @NonNull
  public final EditText etAdress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * This is a nested binding, and the title's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvAskNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Forwards the root and the local field count to ViewDataBinding and stores the nine arguments,
   * in alphabetical field order, in final fields.
   */
  protected ActivitySpeakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOrderNoteText, EditText etAdress, EditText etName, EditText etPhone,
      LayoutTitleBinding llTitle, TextView tvAskNum, TextView tvConfirm, TextView tvType,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOrderNoteText = edtOrderNoteText;
    this.etAdress = etAdress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llTitle = llTitle;
    this.tvAskNum = tvAskNum;
    this.tvConfirm = tvConfirm;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }
}
