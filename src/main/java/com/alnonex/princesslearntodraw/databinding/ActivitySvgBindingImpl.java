/*
 * Builds ActivitySvgBinding from an inflated drawing-screen layout and tracks whether it needs a
 * refresh. The public constructor maps the view tree into 18 slots. The private one casts each
 * slot into the base's field order, keeps the root LinearLayout as mboundView0, tags the root and
 * marks the binding dirty. mDirtyFlags is the one piece of shared state: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it, each under the
 * object's lock. With no observed fields, a refresh changes nothing but the flag.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.princesslearntodraw.R;

public class ActivitySvgBindingImpl extends ActivitySvgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views that have ids. Slot 0 is taken by the root, so ids use 1 to
        // 17, and the casts in the private constructor must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivUndo, 2);
        sViewsWithIds.put(R.id.ivRedo, 3);
        sViewsWithIds.put(R.id.ivDone, 4);
        sViewsWithIds.put(R.id.zoomlayout, 5);
        sViewsWithIds.put(R.id.pathdrawing, 6);
        sViewsWithIds.put(R.id.drawLayout, 7);
        sViewsWithIds.put(R.id.ivThumb, 8);
        sViewsWithIds.put(R.id.btnDrawNext, 9);
        sViewsWithIds.put(R.id.btnSkip, 10);
        sViewsWithIds.put(R.id.rlPencil, 11);
        sViewsWithIds.put(R.id.viewPencil, 12);
        sViewsWithIds.put(R.id.ivPencil, 13);
        sViewsWithIds.put(R.id.rlErase, 14);
        sViewsWithIds.put(R.id.viewEraser, 15);
        sViewsWithIds.put(R.id.rvColor, 16);
        sViewsWithIds.put(R.id.adLayout, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySvgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySvgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.martin.pdmaster.PathDrawingView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.alnonex.princesslearntodraw.zoom.ZoomLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root got at inflation; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so an invalidateAll arriving in between is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. Java runs this initializer when super() returns, before the
     * constructor body, so invalidateAll's 0x1 replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
