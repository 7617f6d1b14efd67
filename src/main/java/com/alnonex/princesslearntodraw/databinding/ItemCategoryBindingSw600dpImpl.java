/*
 * Adds nothing to ItemCategoryBindingImpl: the constructor forwards the binding component and root
 * view unchanged.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemCategoryBindingSw600dpImpl extends ItemCategoryBindingImpl {
    public ItemCategoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
