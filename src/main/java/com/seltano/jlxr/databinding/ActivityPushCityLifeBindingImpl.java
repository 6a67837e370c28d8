/*
 * Turns the inflated view tree of activity_push_city_life into the fields declared by its abstract
 * parent, and keeps an included title binding in step with this one. During construction,
 * mapBindings fills an 11-slot array from the static include and id tables, and the constructor
 * casts each slot into a parent field. invalidateAll then schedules the first pass. Dirty state
 * lives in mDirtyFlags under the object's lock: bit 0x1 tracks the included title and bit 0x2 a
 * full invalidation. executeBindings clears both and forwards to the title.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Concrete binding for activity_push_city_life. The layout declares no variables; the included title
 * is its only observed field.
 */
public class ActivityPushCityLifeBindingImpl extends ActivityPushCityLifeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the layout_title_right include sits under it at slot 1. The
        // array size 11 covers slots 0 through 10, the highest slot used in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_right"},
            new int[] {1},
            new int[] {R.layout.layout_title_right});
        // Views without binding expressions are found by id, and each entry maps a resource id to
        // its slot. For example, R.id.et_content goes to slot 2, which the constructor casts to
        // EditText for etContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.fl_video, 6);
        sViewsWithIds.put(R.id.video, 7);
        sViewsWithIds.put(R.id.ll_add, 8);
        sViewsWithIds.put(R.id.rv_img, 9);
        sViewsWithIds.put(R.id.tv_ask_num, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPushCityLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPushCityLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, for the included title. Each cast index must match
        // sViewsWithIds, otherwise a view is handed to the wrong typed field and the cast throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.seltano.jlxr.databinding.LayoutTitleRightBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            );
        // Makes this binding the container of the title binding, so the title's rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With one field bit (0x1) in use, the next bit, 0x2, stands for
            // invalidate-everything. The title is invalidated separately because its flags live in
            // its own binding.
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
        // Even when this binding is clean it still reports pending work if the included title has
        // unexecuted bindings, so callers see the state of the whole tree.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is answered with true and the value is
        // dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title uses the same lifecycle owner as this binding.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is one local field; a change to it as a whole marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == com.seltano.jlxr.BR._all) {
            synchronized(this) {
                // For the only accepted id, 0, this ORs 1L << 0 = 0x1 into the flags.
                // hasPendingBindings then stays true until the next pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before forwarding, so a change reported while the title rebinds
            // sets a fresh bit and is not erased by this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
