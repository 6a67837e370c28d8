/*
 * Builds the concrete binding for fragment_media: it maps the inflated tree into a six-slot array,
 * casts the slots into the parent class's fields and treats the included title layout as a child
 * binding. The nested binding is registered as local field 0, so onFieldChange and onChangeLlTitle
 * turn its changes into bit 0x1 of mDirtyFlags, while invalidateAll sets 0x2. executeBindings
 * clears the flags and then runs the nested binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on llTitle, so the outer and inner bindings stay in step.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltano.jlxr.R;

public class FragmentMediaBindingImpl extends FragmentMediaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings: 0 is the root, 1 is llMain, 2 is the
        // included title binding, and 3 to 5 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 1 contains one include of layout_title_theme, whose
        // binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_theme"},
            new int[] {2},
            new int[] {R.layout.layout_title_theme});
        // Views that have ids but no binding expressions are located by id and placed into the
        // listed slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_media, 3);
        sViewsWithIds.put(R.id.rv_media, 4);
        sViewsWithIds.put(R.id.iv_top, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array that the private constructor then
        // unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves one observed slot for llTitle; each cast
        // must agree with the slot layout set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.seltano.jlxr.databinding.LayoutTitleThemeBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the tags used to locate these views during mapping; they are no longer needed
        // once the views are stored.
        this.llMain.setTag(null);
        // Makes this binding the container of the included one so the two rebind together.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // The constructor starts with mDirtyFlags set to all ones, and invalidateAll replaces that
        // with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped; for example 0x3
                // becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too; otherwise its own values would not be refreshed
        // by a full invalidation.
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
        // Even with this binding's flags at zero, work pending in the included layout still counts
        // as pending here.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; the method returns true for any variableId.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so both observe data under one lifecycle.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot reserved by the constructor's count of 1, so any
                // other id returns false and causes no rebind.
                return onChangeLlTitle((com.seltano.jlxr.databinding.LayoutTitleThemeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.seltano.jlxr.databinding.LayoutTitleThemeBinding llTitle, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 marks a change to the whole nested binding; it sets bit 0x1, so after
            // invalidateAll the flags go from 0x2 to 0x3.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives after this
            // point marks the binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The outer layout has no expressions of its own, so the only work in a pass is running
        // the included binding.
        executeBindingsOn(llTitle);
    }
}
