/*
 * Adds nothing to ActivitySvgBindingImpl: the constructor hands the binding component and root
 * view straight to the parent.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivitySvgBindingSw600dpImpl extends ActivitySvgBindingImpl {
    public ActivitySvgBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
