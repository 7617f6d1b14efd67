/*
 * Gives the drawing screen's views as typed public fields, so callers reach them without
 * findViewById. ActivitySvgBindingImpl finds each view in its mapped array and hands it to the
 * constructor. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding before storing the views. Every field is final and assigned once, so a binding
 * always points at the views of the layout it was built from.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alnonex.princesslearntodraw.zoom.ZoomLayout;
import com.martin.pdmaster.PathDrawingView;

public abstract class ActivitySvgBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final Button btnDrawNext;
    @NonNull
    public final Button btnSkip;
    @NonNull
    public final RelativeLayout drawLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDone;
    @NonNull
    public final ImageView ivPencil;
    @NonNull
    public final ImageView ivRedo;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final ImageView ivUndo;
    @NonNull
    public final PathDrawingView pathdrawing;
    @NonNull
    public final RelativeLayout rlErase;
    @NonNull
    public final RelativeLayout rlPencil;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final ImageView viewEraser;
    @NonNull
    public final ImageView viewPencil;
    @NonNull
    public final ZoomLayout zoomlayout;

    /**
     * Arguments follow the field order, not the layout order. Many share the ImageView or
     * RelativeLayout type, so swapping two still compiles and silently binds a field to the wrong
     * view.
     */
    protected ActivitySvgBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adLayout, Button btnDrawNext, Button btnSkip, RelativeLayout drawLayout, ImageView ivBack, ImageView ivDone, ImageView ivPencil, ImageView ivRedo, ImageView ivThumb, ImageView ivUndo, PathDrawingView pathdrawing, RelativeLayout rlErase, RelativeLayout rlPencil, RecyclerView rvColor, ImageView viewEraser, ImageView viewPencil, ZoomLayout zoomlayout) {
        // localFieldCount sizes the parent's table of observed fields; ActivitySvgBindingImpl
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.btnDrawNext = btnDrawNext;
        this.btnSkip = btnSkip;
        this.drawLayout = drawLayout;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivPencil = ivPencil;
        this.ivRedo = ivRedo;
        this.ivThumb = ivThumb;
        this.ivUndo = ivUndo;
        this.pathdrawing = pathdrawing;
        this.rlErase = rlErase;
        this.rlPencil = rlPencil;
        this.rvColor = rvColor;
        this.viewEraser = viewEraser;
        this.viewPencil = viewPencil;
        this.zoomlayout = zoomlayout;
    }
}
