/*
 * Binds one inflated layout to typed fields and keeps its included title binding in step with it.
 * The public constructor walks the root with mapBindings into a five-slot array, and the private
 * constructor hands slots 1 to 4 to the parent and keeps slot 0 as the root LinearLayout. A single
 * long of dirty bits tracks pending work: bit 0 stands for the title binding and bit 1 for a full
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * into the title binding, so the include rebinds and observes along with this one.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Concrete binding for activity_food_stamps. The layout declares no variables; the included title
 * is its only observed field.
 */
public class ActivityFoodStampsBindingImpl extends ActivityFoodStampsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0, the root, and its binding is stored in slot 1 of the
        // mapped array.
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // These slot numbers must agree with the casts in the private constructor; for example,
        // slot 3 is cast to SwipeRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.srl_shop, 3);
        sViewsWithIds.put(R.id.rv_shop, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFoodStampsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the title binding and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFoodStampsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the title include being the only observed field.
        // Arguments follow the parent's parameter order, not slot order, so slot 4 is passed
        // before slot 3.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.seltano.jlxr.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registers this binding as the title binding's container before any binding pass runs.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind here also refreshes the title.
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
                // With one field, only bit 0 can be set here: 1L << 0 = 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the include runs, so a change that
            // arrives during the pass sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
