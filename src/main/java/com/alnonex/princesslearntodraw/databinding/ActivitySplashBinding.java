/*
 * Holds the splash layout's image and title views, set once by the subclass.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgsplash;
    @NonNull
    public final TextView splashtitle;

    /**
     * The subclass must pass the image first and the title second.
     */
    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imgsplash, TextView splashtitle) {
        super(bindingComponent, root, localFieldCount);
        this.imgsplash = imgsplash;
        this.splashtitle = splashtitle;
    }
}
