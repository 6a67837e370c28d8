/*
 * Concrete binding for fragment_service. It maps the inflated view tree into a four-slot array,
 * exposes those slots through the parent's fields, and keeps the included title binding in step
 * with its own state. A long of dirty bits, guarded by synchronized(this), records what still
 * needs binding. invalidateAll and onChangeLlTitle set bits, while executeBindings clears them and
 * then runs the title binding's pending work. Invalidation and lifecycle owner changes are passed
 * on to llTitle.
 */
package com.seltano.jlxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.BR;
import com.seltano.jlxr.R;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the LinearLayout, contains the layout_title_theme include, whose binding is placed
    // in slot 2; slot 0 is the root RelativeLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"layout_title_theme"},
        new int[] {2},
        new int[] {R.layout.layout_title_theme});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_home_type, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (com.seltano.jlxr.databinding.LayoutTitleThemeBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Clearing the tags removes the markers used while mapping the tree. setRootTag then records
    // this binding on the root view so it can be looked up from the view later.
    this.llMain.setTag(null);
    setContainedBinding(this.llTitle);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the all-ones value the field starts with, leaving only bit 1 (0x2) set,
        // which marks a full rebind.
        mDirtyFlags = 0x2L;
    }
    llTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (llTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so the id and value are ignored and every call returns
    // true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    llTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLlTitle((com.seltano.jlxr.databinding.LayoutTitleThemeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLlTitle(com.seltano.jlxr.databinding.LayoutTitleThemeBinding LlTitle, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0 and returns true; any other field id returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(llTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): llTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
