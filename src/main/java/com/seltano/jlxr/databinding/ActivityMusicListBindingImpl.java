/*
 * Concrete binding for the music list screen. It walks the inflated tree once, collects the root
 * plus the 24 views that carry ids, and hands them to the ActivityMusicListBinding constructor. No
 * variables or observable fields are bound, so setVariable, onFieldChange and executeBindings do
 * no view work and only dirty-flag bookkeeping remains. mDirtyFlags is the only mutable state and
 * is guarded by synchronized(this): invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

public class ActivityMusicListBindingImpl extends ActivityMusicListBinding {

    /**
     * Null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 24 are used here, and slot 0
     * is kept for the root. Changing a number here requires the matching cast index in the private
     * constructor to change too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.music_bg_imgv, 1);
        sViewsWithIds.put(R.id.rl_music, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.music_relativelayout, 4);
        sViewsWithIds.put(R.id.music_title_tv, 5);
        sViewsWithIds.put(R.id.music_artist_tv, 6);
        sViewsWithIds.put(R.id.music_disc_imagv, 7);
        sViewsWithIds.put(R.id.music_needle_imag, 8);
        sViewsWithIds.put(R.id.lrc_view, 9);
        sViewsWithIds.put(R.id.music_linlayout, 10);
        sViewsWithIds.put(R.id.music_current_tv, 11);
        sViewsWithIds.put(R.id.music_seekbar, 12);
        sViewsWithIds.put(R.id.music_total_tv, 13);
        sViewsWithIds.put(R.id.music_play_btn_loop_img, 14);
        sViewsWithIds.put(R.id.llplay, 15);
        sViewsWithIds.put(R.id.music_prev_imgv, 16);
        sViewsWithIds.put(R.id.music_pause_imgv, 17);
        sViewsWithIds.put(R.id.music_next_imgv, 18);
        sViewsWithIds.put(R.id.ll_music_list_btn, 19);
        sViewsWithIds.put(R.id.music_play_btn_list, 20);
        sViewsWithIds.put(R.id.ll_music_list, 21);
        sViewsWithIds.put(R.id.ll_down, 22);
        sViewsWithIds.put(R.id.srl_music, 23);
        sViewsWithIds.put(R.id.rl_music_list, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, 24 id slots plus index 0 for the root. mapBindings fills each
        // slot with the view whose id maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the super constructor's parameters, not the slot numbers. For
        // example, llBack comes first but reads bindings[3], because R.id.ll_back maps to 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (com.seltano.jlxr.view.lrcview.LrcView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[23]
            );
        // The root sits in slot 0. The cast throws if the layout's root element stops being a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that marked this view for mapBindings, so the root no longer
        // carries it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Field initializers have already run, so this moves mDirtyFlags from all ones to 0x1 and
        // schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the only state tracked is "everything is
                // invalid".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and stores nothing. Returning true reports the variable as handled.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means an invalidateAll that runs concurrently
            // is either consumed here or left pending for the next pass. The copied value is not
            // used further, because there is nothing to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
