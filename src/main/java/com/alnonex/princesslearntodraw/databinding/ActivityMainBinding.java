/*
 * Gives the main screen typed, final references to its header, tool icons and text views, taken
 * from R.layout.activity_main. The inflate overloads create the layout through DataBindingUtil,
 * and the bind overloads wrap a view tree that already exists. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). A concrete subclass chosen by
 * the data binding library passes each view to the protected constructor, which stores it once.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.customview.CustomTextView;

/**
 * Abstract so callers depend only on the view fields and factories, while a subclass does the view
 * lookup and rebind work.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageView ivLanguage;
    @NonNull
    public final ImageView ivRate;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivVolume;
    @NonNull
    public final LinearLayout tools;
    /**
     * The four text fields are CustomTextView from the project, not the platform TextView, so its
     * own methods are reachable without a cast.
     */
    @NonNull
    public final CustomTextView tvColor;
    @NonNull
    public final CustomTextView tvLearn;
    @NonNull
    public final CustomTextView tvMyWork;
    @NonNull
    public final CustomTextView txtTitle;

    /**
     * Views arrive in field order, so a subclass must pass them in exactly this sequence to avoid
     * swapping, for example, tvColor and tvLearn.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  LinearLayout adLayout, LinearLayout header, ImageView ivLanguage, ImageView ivRate, ImageView ivShare, ImageView ivTop, ImageView ivVolume, LinearLayout tools, CustomTextView tvColor, CustomTextView tvLearn, CustomTextView tvMyWork, CustomTextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.header = header;
        this.ivLanguage = ivLanguage;
        this.ivRate = ivRate;
        this.ivShare = ivShare;
        this.ivTop = ivTop;
        this.ivVolume = ivVolume;
        this.tools = tools;
        this.tvColor = tvColor;
        this.tvLearn = tvLearn;
        this.tvMyWork = tvMyWork;
        this.txtTitle = txtTitle;
    }

    /**
     * Adds the default binding component and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new layout is added under root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given and nothing is attached, so the caller must add the returned root view to
     * a container itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the binding library pick the implementation that matches an activity_main
     * view tree.
     */
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
