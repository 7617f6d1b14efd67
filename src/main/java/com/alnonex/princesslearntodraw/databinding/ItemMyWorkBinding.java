/*
 * Base binding for an item with two images, ivImage and ivMore. ItemMyWorkBindingImpl passes them
 * from slots 1 and 2 of its mapped array and keeps the root to itself.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class ItemMyWorkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivMore;

    protected ItemMyWorkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivImage, ImageView ivMore) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivMore = ivMore;
    }
}
