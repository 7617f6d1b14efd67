/*
 * Adds nothing to ActivitySplashBindingImpl: the constructor passes the binding component and root
 * view straight to the parent.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivitySplashBindingSw600dpImpl extends ActivitySplashBindingImpl {
    public ActivitySplashBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
