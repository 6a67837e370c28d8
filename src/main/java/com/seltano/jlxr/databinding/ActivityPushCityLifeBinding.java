/*
 * Holds final references to the views of one screen layout (four text inputs, a video frame
 * holding an image, an add row, an image list, a counter text and a nested title binding), so
 * screen code can reach them without looking views up. A concrete subclass supplies every
 * reference once, through the protected constructor. ViewDataBinding supplies the dirty tracking
 * and rebind scheduling.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_push_city_life: one field per view the code reads.
 */
public abstract class ActivityPushCityLifeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Unlike the other fields, this is a whole binding for an included layout, so its views are
   * reached through it. Its rebinds are run by the enclosing binding.
   */
  @NonNull
  public final LayoutTitleRightBinding llTitle;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAskNum;

  @NonNull
  public final ImageView video;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so the subclass must
   * reorder array slots to fit. _localFieldCount goes straight to ViewDataBinding, and the
   * subclass passes 1 for the included title.
   */
  protected ActivityPushCityLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etName, EditText etPhone, EditText etTitle, FrameLayout flVideo,
      LinearLayout llAdd, LayoutTitleRightBinding llTitle, RecyclerView rvImg, TextView tvAskNum,
      ImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.flVideo = flVideo;
    this.llAdd = llAdd;
    this.llTitle = llTitle;
    this.rvImg = rvImg;
    this.tvAskNum = tvAskNum;
    this.video = video;
  }
}
