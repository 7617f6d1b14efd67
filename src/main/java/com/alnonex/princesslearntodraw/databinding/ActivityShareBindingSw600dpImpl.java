/*
 * Wide-screen (sw600dp) variant relying entirely on the default share binding's mapping.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityShareBindingSw600dpImpl extends ActivityShareBindingImpl {
    public ActivityShareBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
