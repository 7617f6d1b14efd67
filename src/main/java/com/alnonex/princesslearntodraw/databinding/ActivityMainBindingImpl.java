/*
 * Binds the twelve id-tagged views of the main layout, four of them CustomTextViews, to the fields
 * of ActivityMainBinding. mapBindings fills a 13-slot array from the id table, the constructor
 * passes the typed views up and keeps the root, and invalidateAll requests the first pass. Nothing
 * here is bound to data, so executeBindings only clears the pending flag.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.princesslearntodraw.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views take slots 1 to 12 in this order, with slot 0 reserved for the root.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.ivTop, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.tvLearn, 4);
        sViewsWithIds.put(R.id.tvColor, 5);
        sViewsWithIds.put(R.id.tvMyWork, 6);
        sViewsWithIds.put(R.id.tools, 7);
        sViewsWithIds.put(R.id.ivVolume, 8);
        sViewsWithIds.put(R.id.ivLanguage, 9);
        sViewsWithIds.put(R.id.ivRate, 10);
        sViewsWithIds.put(R.id.ivShare, 11);
        sViewsWithIds.put(R.id.adLayout, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 12 comes
        // first, then 1, 9, 10, 11, 2, 8, 7, 5, 4, 6, 3. Any change to the id table must be
        // mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.alnonex.princesslearntodraw.customview.CustomTextView) bindings[5]
            , (com.alnonex.princesslearntodraw.customview.CustomTextView) bindings[4]
            , (com.alnonex.princesslearntodraw.customview.CustomTextView) bindings[6]
            , (com.alnonex.princesslearntodraw.customview.CustomTextView) bindings[3]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Any variable id is reported as set because the layout declares none.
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
            // Swapped under the lock so that a concurrent invalidation is not dropped; no binding
            // work follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully dirty; the constructor's invalidateAll then leaves only bit 0 set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
