/*
 * Base binding for an item with two images, ivImage and ivSelected. ItemClipartBindingImpl passes
 * them from slots 1 and 2 of its mapped array, and the root is not exposed here.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class ItemClipartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelected;

    protected ItemClipartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivImage, ImageView ivSelected) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivSelected = ivSelected;
    }
}
