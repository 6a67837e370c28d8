/*
 * Turns the inflated activity_setup tree into the seventeen typed fields of ActivitySetupBinding
 * and keeps the included title binding in step with it. The public constructor runs mapBindings
 * with the two static tables, and the private one casts the array slots, links the title and
 * schedules a first pass. One long of dirty flags, locked on this, is set by invalidateAll and
 * onFieldChange and cleared by executeBindings.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Concrete binding for activity_setup. The layout declares no variables; the included title
 * is its only observed field.
 */
public class ActivitySetupBindingImpl extends ActivitySetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 0, the root, and its layout_title binding fills slot 1 of the
        // 18-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Each id maps to its own slot, and with the root and the title these cover slots 0 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_about, 2);
        sViewsWithIds.put(R.id.rl_cache, 3);
        sViewsWithIds.put(R.id.tv_cache, 4);
        sViewsWithIds.put(R.id.rl_cancellation, 5);
        sViewsWithIds.put(R.id.rl_email, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.rl_feed_back, 8);
        sViewsWithIds.put(R.id.rl_protocol, 9);
        sViewsWithIds.put(R.id.rl_text_size, 10);
        sViewsWithIds.put(R.id.tv_size, 11);
        sViewsWithIds.put(R.id.rl_uodate, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
        sViewsWithIds.put(R.id.rl_yszc, 14);
        sViewsWithIds.put(R.id.tv_complaints_phone, 15);
        sViewsWithIds.put(R.id.tv_login_out, 16);
        sViewsWithIds.put(R.id.sw_jpush, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 matches the two tables, and mapBindings returns an array of that length for
        // the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the title is watched as field 0, the only id onFieldChange
        // accepts.
        super(bindingComponent, root, 1
            , (com.seltano.jlxr.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Links the title to this binding before invalidateAll below calls into it.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sets only bit 1, which only invalidateAll uses, and leaves bit 0 for title
            // changes from onFieldChange.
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
        // The title keeps its own flags, so its pending work counts even when this binding's flags
        // are 0.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is one local field; a change to it as a whole marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == com.seltano.jlxr.BR._all) {
            synchronized(this) {
                // Field 0 ORs in 1L << 0 = 0x1, while any other id or a fieldId other than BR._all
                // returns false and leaves the flags alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings inside this pass, after the flags are cleared.
        executeBindingsOn(llTitle);
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
