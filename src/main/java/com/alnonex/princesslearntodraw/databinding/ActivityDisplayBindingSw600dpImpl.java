/*
 * Wide-screen (sw600dp) variant that reuses every mapping of the default implementation unchanged.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityDisplayBindingSw600dpImpl extends ActivityDisplayBindingImpl {
    public ActivityDisplayBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
