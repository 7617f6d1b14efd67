/*
 * Binds the default variant of activity_drawing by turning the view tree into the fields of
 * ActivityDrawingBinding. The static table sViewsWithIds maps each view id to a slot. mapBindings
 * walks the tree and fills a 46-entry array by that table, and the private constructor casts each
 * slot into its field. The layout declares no variables and observes no fields, so setVariable,
 * onFieldChange and executeBindings change no views. The only state is mDirtyFlags, read and
 * written under synchronized(this): construction calls invalidateAll to set it, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.princesslearntodraw.R;

/**
 * mDirtyFlags starts as all ones, so a pending rebind is reported even before the constructor's
 * invalidateAll narrows it to 0x1.
 */
public class ActivityDrawingBindingImpl extends ActivityDrawingBinding  {

    /**
     * Null because this layout wraps no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 45 are assigned here; slot 0 is kept for the root view, which is why
        // mapBindings is asked for 46 entries. Example: R.id.rvShapes maps to 12, so bindings[12]
        // becomes the rvShapes field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivReset, 3);
        sViewsWithIds.put(R.id.ivUndo, 4);
        sViewsWithIds.put(R.id.ivRedo, 5);
        sViewsWithIds.put(R.id.ivDone, 6);
        sViewsWithIds.put(R.id.sketchContainer, 7);
        sViewsWithIds.put(R.id.saveLayout, 8);
        sViewsWithIds.put(R.id.ivPreviousimage, 9);
        sViewsWithIds.put(R.id.drawingPanelLayout, 10);
        sViewsWithIds.put(R.id.ivDrawing, 11);
        sViewsWithIds.put(R.id.rvShapes, 12);
        sViewsWithIds.put(R.id.thicknessLayout, 13);
        sViewsWithIds.put(R.id.rlCrayon, 14);
        sViewsWithIds.put(R.id.padingCrayon, 15);
        sViewsWithIds.put(R.id.linearCrayon, 16);
        sViewsWithIds.put(R.id.viewCrayon, 17);
        sViewsWithIds.put(R.id.ivCrayon, 18);
        sViewsWithIds.put(R.id.rlSketchpen, 19);
        sViewsWithIds.put(R.id.padingSketchpen, 20);
        sViewsWithIds.put(R.id.linearSketchpen, 21);
        sViewsWithIds.put(R.id.viewSketchpen, 22);
        sViewsWithIds.put(R.id.ivSketchpen, 23);
        sViewsWithIds.put(R.id.rlPencil, 24);
        sViewsWithIds.put(R.id.padingPencil, 25);
        sViewsWithIds.put(R.id.linearPencil, 26);
        sViewsWithIds.put(R.id.viewPencil, 27);
        sViewsWithIds.put(R.id.ivPencil, 28);
        sViewsWithIds.put(R.id.rlBucket, 29);
        sViewsWithIds.put(R.id.padingBucket, 30);
        sViewsWithIds.put(R.id.linearBucket, 31);
        sViewsWithIds.put(R.id.viewBucket, 32);
        sViewsWithIds.put(R.id.ivBucket, 33);
        sViewsWithIds.put(R.id.rlSticker, 34);
        sViewsWithIds.put(R.id.padingSticker, 35);
        sViewsWithIds.put(R.id.linearSticker, 36);
        sViewsWithIds.put(R.id.viewSticker, 37);
        sViewsWithIds.put(R.id.ivSticker, 38);
        sViewsWithIds.put(R.id.rlErase, 39);
        sViewsWithIds.put(R.id.padingEraser, 40);
        sViewsWithIds.put(R.id.linearEraser, 41);
        sViewsWithIds.put(R.id.viewEraser, 42);
        sViewsWithIds.put(R.id.ivEraser, 43);
        sViewsWithIds.put(R.id.rvColor, 44);
        sViewsWithIds.put(R.id.adLayout, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDrawingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 46 must equal the highest slot in sViewsWithIds plus one; a smaller value
        // would leave no room for adLayout in slot 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityDrawingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException; the first argument is adLayout from slot 45 because the superclass
        // takes views in field order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[38]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[35]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.support.v7.widget.RecyclerView) bindings[44]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.alnonex.princesslearntodraw.zoom.ZoomLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[37]
            );
        // Slot 0 is the layout's root RelativeLayout, kept privately because the superclass
        // exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root view, leaving the tag free for
        // app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which makes hasPendingBindings
        // true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, because the layout has no variables that
                // need a bit of their own.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings later, not on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last invalidation.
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
        // The switch has no cases, so a change is never reported and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so an invalidateAll on another thread
        // is not lost between the read and the reset; with no expressions to evaluate, clearing
        // the flags is the method's only effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
