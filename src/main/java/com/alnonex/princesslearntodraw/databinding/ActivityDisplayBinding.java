/*
 * Holds non-null references to four views of the display layout: an ad container, a back image, a
 * category list and a title. The subclass constructor sets them once, so callers reach them
 * without lookups.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityDisplayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each view is stored as given; the subclass casts them from its binding array and must pass
     * them in this parameter order.
     */
    protected ActivityDisplayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adLayout, ImageView ivBack, RecyclerView rvCategory, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.ivBack = ivBack;
        this.rvCategory = rvCategory;
        this.tvTitle = tvTitle;
    }
}
