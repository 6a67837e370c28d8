/*
 * Concrete binding for home_top_incold that finds every view once and then keeps almost no state.
 * A static table maps each view id to a slot in an array. The public constructor has mapBindings
 * walk the root and fill 35 slots: slot 0 is the root NestedScrollView and slots 1 to 34 come from
 * the table. The private constructor casts those slots into the superclass's field order. Since
 * the layout has no variables or expressions, the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears a flag and never changes a view.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

public class HomeTopIncoldBindingImpl extends HomeTopIncoldBinding {

    /**
     * No included layouts, so mapBindings resolves nothing through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot; the root has no entry because slot 0 is always the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.vp_home maps to 6, so bindings[6] becomes vpHome, and R.id.iv_hd maps to
        // 31, which becomes the first constructor argument ivHd.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_home, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.ll_left, 3);
        sViewsWithIds.put(R.id.ll_center, 4);
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(R.id.vp_home, 6);
        sViewsWithIds.put(R.id.tv_banner, 7);
        sViewsWithIds.put(R.id.pagingGridView2, 8);
        sViewsWithIds.put(R.id.pageindicator, 9);
        sViewsWithIds.put(R.id.rv_zt, 10);
        sViewsWithIds.put(R.id.tv_new, 11);
        sViewsWithIds.put(R.id.tv_more_new, 12);
        sViewsWithIds.put(R.id.rv_home_news, 13);
        sViewsWithIds.put(R.id.tv_live, 14);
        sViewsWithIds.put(R.id.tv_more_live, 15);
        sViewsWithIds.put(R.id.ll_live, 16);
        sViewsWithIds.put(R.id.tv_live_name, 17);
        sViewsWithIds.put(R.id.iv_live, 18);
        sViewsWithIds.put(R.id.ll_status, 19);
        sViewsWithIds.put(R.id.iv_status, 20);
        sViewsWithIds.put(R.id.tv_status, 21);
        sViewsWithIds.put(R.id.tv_look_num, 22);
        sViewsWithIds.put(R.id.tv_more_techan, 23);
        sViewsWithIds.put(R.id.rv_shopping, 24);
        sViewsWithIds.put(R.id.ll_more_zt, 25);
        sViewsWithIds.put(R.id.vp_zt, 26);
        sViewsWithIds.put(R.id.tv_more_hot, 27);
        sViewsWithIds.put(R.id.rv_live_people, 28);
        sViewsWithIds.put(R.id.tv_more_huodong, 29);
        sViewsWithIds.put(R.id.ll_hd, 30);
        sViewsWithIds.put(R.id.iv_hd, 31);
        sViewsWithIds.put(R.id.tv_hd_title, 32);
        sViewsWithIds.put(R.id.tv_hd_soure, 33);
        sViewsWithIds.put(R.id.tv_hd_date, 34);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public HomeTopIncoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root slot plus the 34 table entries; adding an id means raising this count and
        // giving the new id the next free slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private HomeTopIncoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because there are no observable fields. Each cast must match the
        // type at that slot, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (com.seltano.jlxr.view.paging.MyPageIndicator) bindings[9]
            , (com.seltano.jlxr.view.paging.PageGridView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.superluo.textbannerlibrary.TextBannerView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (com.jude.rollviewpager.RollPagerView) bindings[6]
            , (com.jude.rollviewpager.RollPagerView) bindings[26]
            );
        // The root has no field in the superclass, so it is kept here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag links the root to this binding, so later lookups
        // from that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, as every binding does after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, since one bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind scheduling never runs while this monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero after construction or after invalidateAll until executeBindings clears it;
            // the initial value of all ones also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is dropped and every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no expressions there is nothing to
        // apply, so the snapshot is not read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
