/*
 * Base binding holding one ImageView, imageBack. ColorItemBindingImpl passes it in from the
 * layout's root slot, and the final field keeps it fixed for the binding's life.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class ColorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;

    protected ColorItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imageBack) {
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
    }
}
