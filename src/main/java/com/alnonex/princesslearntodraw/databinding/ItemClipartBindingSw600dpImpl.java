/*
 * Adds nothing to ItemClipartBindingImpl: the constructor forwards the binding component and root
 * view unchanged.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemClipartBindingSw600dpImpl extends ItemClipartBindingImpl {
    public ItemClipartBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
