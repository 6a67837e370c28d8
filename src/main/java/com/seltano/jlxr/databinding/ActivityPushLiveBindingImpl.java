/*
 * Turns the inflated view tree of activity_push_live into the 24 fields of its abstract parent,
 * with no includes and no observed fields. During construction, mapBindings fills a 25-slot array
 * using the id table, the constructor casts each slot into its field, and invalidateAll schedules
 * a pass. Because there are no expressions, every pass just clears mDirtyFlags. The flag state is
 * guarded by the object's lock.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Concrete binding for activity_push_live. The layout declares no variables, so a binding pass
 * only clears the dirty flags.
 */
public class ActivityPushLiveBindingImpl extends ActivityPushLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings resolves every slot beyond the root through
        // sViewsWithIds alone.
        sIncludes = null;
        // Slots 1 through 24 are assigned in layout order. For example, R.id.video_view takes slot
        // 1, which the constructor casts to TXCloudVideoView and passes as the last argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_head, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_praise_quantity, 7);
        sViewsWithIds.put(R.id.ll_share, 8);
        sViewsWithIds.put(R.id.ll_heart, 9);
        sViewsWithIds.put(R.id.ll_flip, 10);
        sViewsWithIds.put(R.id.iv_close_camera, 11);
        sViewsWithIds.put(R.id.pusher_tv_net_error_warning, 12);
        sViewsWithIds.put(R.id.ll_start_live, 13);
        sViewsWithIds.put(R.id.tv_tv_title, 14);
        sViewsWithIds.put(R.id.iv_add, 15);
        sViewsWithIds.put(R.id.tv_start, 16);
        sViewsWithIds.put(R.id.heart_layout, 17);
        sViewsWithIds.put(R.id.ll_comment_list, 18);
        sViewsWithIds.put(R.id.srl_chat, 19);
        sViewsWithIds.put(R.id.rl_comments, 20);
        sViewsWithIds.put(R.id.tv_submit, 21);
        sViewsWithIds.put(R.id.ll_switch_camera, 22);
        sViewsWithIds.put(R.id.iv_switch_camera, 23);
        sViewsWithIds.put(R.id.iv_cam, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPushLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots are the root at 0 plus the 24 ids in sViewsWithIds, so the size must grow with
        // any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPushLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change callbacks, which is why
        // onFieldChange below has nothing to match.
        super(bindingComponent, root, 0
            , (com.seltano.jlxr.view.HeartLayout) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag frees the tag used to find it, before
        // setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no observed fields, the lowest bit, 0x1, alone stands for full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The only source of pending work is this flag word, because there is no included
            // binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is answered with true and the value is
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is observed, so every call is reported as
        // unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts fully set, so the binding counts as dirty until invalidateAll narrows it to 0x1 at
     * the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
