/*
 * Wide-screen (sw600dp) variant reusing the default my-work binding without any changes.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityMyWorkBindingSw600dpImpl extends ActivityMyWorkBindingImpl {
    public ActivityMyWorkBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
