/*
 * Wide-screen (sw600dp) variant that adds nothing and inherits all view mapping from the default
 * binding.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityMainBindingSw600dpImpl extends ActivityMainBindingImpl {
    public ActivityMainBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
