/*
 * Base binding for a list item, exposing a card, two images and the root LinearLayout as final
 * fields. ItemCategoryBindingImpl fills them from its mapped array: llLayout from slot 0, and the
 * card and images from slots 1 to 3. Every field is set once in the constructor.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final LinearLayout llLayout;

    protected ItemCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CardView cardView, ImageView ivImage, ImageView ivThumb, LinearLayout llLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.ivImage = ivImage;
        this.ivThumb = ivThumb;
        this.llLayout = llLayout;
    }
}
