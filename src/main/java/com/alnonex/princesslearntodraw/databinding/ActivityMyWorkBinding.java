/*
 * Holds non-null references to the my-work layout's ad container, back image and list. The
 * subclass sets them once in its constructor.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ActivityMyWorkBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvMyWork;

    /**
     * Views are stored as passed, so the subclass must supply them in this parameter order.
     */
    protected ActivityMyWorkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adLayout, ImageView ivBack, RecyclerView rvMyWork) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.ivBack = ivBack;
        this.rvMyWork = rvMyWork;
    }
}
