/*
 * Holds non-null references to the share layout's views: an ad container, navigation and preview
 * images, seven other image buttons, and a save text. The subclass fills them once from its
 * binding array so callers can use them directly.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFacebook;
    @NonNull
    public final ImageView ivGoolge;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivInstagram;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivTwitter;
    @NonNull
    public final ImageView ivWhatsapp;
    @NonNull
    public final TextView tvSave;

    /**
     * Parameters run alphabetically by field name, so the subclass passes slot 11 first. Ten of
     * them share the ImageView type, so a swapped argument still compiles but binds the wrong
     * view.
     */
    protected ActivityShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adLayout, ImageView ivBack, ImageView ivFacebook, ImageView ivGoolge, ImageView ivHome, ImageView ivImage, ImageView ivInstagram, ImageView ivMore, ImageView ivTwitter, ImageView ivWhatsapp, TextView tvSave) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.ivBack = ivBack;
        this.ivFacebook = ivFacebook;
        this.ivGoolge = ivGoolge;
        this.ivHome = ivHome;
        this.ivImage = ivImage;
        this.ivInstagram = ivInstagram;
        this.ivMore = ivMore;
        this.ivTwitter = ivTwitter;
        this.ivWhatsapp = ivWhatsapp;
        this.tvSave = tvSave;
    }
}
