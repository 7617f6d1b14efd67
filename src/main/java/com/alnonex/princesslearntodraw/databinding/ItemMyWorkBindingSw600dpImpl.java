/*
 * Adds no behaviour to ItemMyWorkBindingImpl; its constructor only forwards the component and root
 * view.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemMyWorkBindingSw600dpImpl extends ItemMyWorkBindingImpl {
    public ItemMyWorkBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
