/*
 * Adds no behaviour to ColorItemBindingImpl; its constructor only forwards the component and root
 * view.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ColorItemBindingSw600dpImpl extends ColorItemBindingImpl {
    public ColorItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
