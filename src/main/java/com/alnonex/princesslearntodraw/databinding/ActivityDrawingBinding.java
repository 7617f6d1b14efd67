/*
 * Gives the drawing screen typed, final references to its views, so callers reach each widget
 * through a field instead of searching the view tree. The static inflate overloads create the
 * views from R.layout.activity_drawing through DataBindingUtil, and the bind overloads wrap a view
 * tree that is already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The data binding library picks a concrete subclass
 * (ActivityDrawingBindingImpl or ActivityDrawingBindingSw600dpImpl), which hands every view to the
 * protected constructor exactly once. The same five-field group (rl, pading, linear, view and iv)
 * repeats for Crayon, Sketchpen, Pencil, Bucket, Sticker and Erase/Eraser.
 */
package com.alnonex.princesslearntodraw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.zoom.ZoomLayout;

/**
 * Abstract so that each layout variant's subclass can supply its own slot mapping and rebind
 * logic, while callers depend only on these shared fields and factories.
 */
public abstract class ActivityDrawingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final RelativeLayout drawingPanelLayout;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ImageView ivBucket;
    @NonNull
    public final ImageView ivCrayon;
    @NonNull
    public final AppCompatImageView ivDone;
    @NonNull
    public final ImageView ivDrawing;
    @NonNull
    public final ImageView ivEraser;
    @NonNull
    public final ImageView ivPencil;
    @NonNull
    public final ImageView ivPreviousimage;
    @NonNull
    public final AppCompatImageView ivRedo;
    @NonNull
    public final AppCompatImageView ivReset;
    @NonNull
    public final ImageView ivSketchpen;
    @NonNull
    public final ImageView ivSticker;
    @NonNull
    public final AppCompatImageView ivUndo;
    @NonNull
    public final LinearLayout linearBucket;
    @NonNull
    public final LinearLayout linearCrayon;
    @NonNull
    public final LinearLayout linearEraser;
    @NonNull
    public final LinearLayout linearPencil;
    @NonNull
    public final LinearLayout linearSketchpen;
    @NonNull
    public final LinearLayout linearSticker;
    @NonNull
    public final View padingBucket;
    @NonNull
    public final View padingCrayon;
    @NonNull
    public final View padingEraser;
    @NonNull
    public final View padingPencil;
    @NonNull
    public final View padingSketchpen;
    @NonNull
    public final View padingSticker;
    @NonNull
    public final RelativeLayout rlBucket;
    @NonNull
    public final RelativeLayout rlCrayon;
    @NonNull
    public final RelativeLayout rlErase;
    @NonNull
    public final RelativeLayout rlPencil;
    @NonNull
    public final RelativeLayout rlSketchpen;
    @NonNull
    public final RelativeLayout rlSticker;
    /**
     * rvColor and rvShapes are exposed as RecyclerView, so the caller must attach an adapter and
     * layout manager before either list shows anything.
     */
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final RecyclerView rvShapes;
    @NonNull
    public final RelativeLayout saveLayout;
    /**
     * Typed as the project's ZoomLayout rather than a plain ViewGroup, so callers can use its own
     * API without casting.
     */
    @NonNull
    public final ZoomLayout sketchContainer;
    @NonNull
    public final LinearLayout thicknessLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView viewBucket;
    @NonNull
    public final ImageView viewCrayon;
    @NonNull
    public final ImageView viewEraser;
    @NonNull
    public final ImageView viewPencil;
    @NonNull
    public final ImageView viewSketchpen;
    @NonNull
    public final ImageView viewSticker;

    /**
     * Parameters follow the field order of this class, not the slot order of the view table; a
     * subclass that passes views in a different order would silently bind the wrong widgets, such
     * as two LinearLayouts swapped.
     */
    protected ActivityDrawingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     LinearLayout adLayout, RelativeLayout drawingPanelLayout, AppCompatImageView ivBack, ImageView ivBucket, ImageView ivCrayon, AppCompatImageView ivDone, ImageView ivDrawing, ImageView ivEraser, ImageView ivPencil, ImageView ivPreviousimage, AppCompatImageView ivRedo, AppCompatImageView ivReset, ImageView ivSketchpen, ImageView ivSticker, AppCompatImageView ivUndo, LinearLayout linearBucket, LinearLayout linearCrayon, LinearLayout linearEraser, LinearLayout linearPencil, LinearLayout linearSketchpen, LinearLayout linearSticker, View padingBucket, View padingCrayon, View padingEraser, View padingPencil, View padingSketchpen, View padingSticker, RelativeLayout rlBucket, RelativeLayout rlCrayon, RelativeLayout rlErase, RelativeLayout rlPencil, RelativeLayout rlSketchpen, RelativeLayout rlSticker, RecyclerView rvColor, RecyclerView rvShapes, RelativeLayout saveLayout, ZoomLayout sketchContainer, LinearLayout thicknessLayout, RelativeLayout topLayout, ImageView viewBucket, ImageView viewCrayon, ImageView viewEraser, ImageView viewPencil, ImageView viewSketchpen, ImageView viewSticker) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; both shown
        // subclasses pass 0.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.drawingPanelLayout = drawingPanelLayout;
        this.ivBack = ivBack;
        this.ivBucket = ivBucket;
        this.ivCrayon = ivCrayon;
        this.ivDone = ivDone;
        this.ivDrawing = ivDrawing;
        this.ivEraser = ivEraser;
        this.ivPencil = ivPencil;
        this.ivPreviousimage = ivPreviousimage;
        this.ivRedo = ivRedo;
        this.ivReset = ivReset;
        this.ivSketchpen = ivSketchpen;
        this.ivSticker = ivSticker;
        this.ivUndo = ivUndo;
        this.linearBucket = linearBucket;
        this.linearCrayon = linearCrayon;
        this.linearEraser = linearEraser;
        this.linearPencil = linearPencil;
        this.linearSketchpen = linearSketchpen;
        this.linearSticker = linearSticker;
        this.padingBucket = padingBucket;
        this.padingCrayon = padingCrayon;
        this.padingEraser = padingEraser;
        this.padingPencil = padingPencil;
        this.padingSketchpen = padingSketchpen;
        this.padingSticker = padingSticker;
        this.rlBucket = rlBucket;
        this.rlCrayon = rlCrayon;
        this.rlErase = rlErase;
        this.rlPencil = rlPencil;
        this.rlSketchpen = rlSketchpen;
        this.rlSticker = rlSticker;
        this.rvColor = rvColor;
        this.rvShapes = rvShapes;
        this.saveLayout = saveLayout;
        this.sketchContainer = sketchContainer;
        this.thicknessLayout = thicknessLayout;
        this.topLayout = topLayout;
        this.viewBucket = viewBucket;
        this.viewCrayon = viewCrayon;
        this.viewEraser = viewEraser;
        this.viewPencil = viewPencil;
        this.viewSketchpen = viewSketchpen;
        this.viewSticker = viewSticker;
    }

    /**
     * Convenience overload that only fills in the default binding component.
     */
    @NonNull
    public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when false, root is still
     * used to build the layout params of the top-level view.
     */
    @NonNull
    public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDrawingBinding) DataBindingUtil.<ActivityDrawingBinding>inflate(inflater, R.layout.activity_drawing, root, attachToRoot, bindingComponent);
    }

    /**
     * Shortcut for inflating with no parent and the default component.
     */
    @NonNull
    public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the layout is not attached anywhere, and layout params on
     * its root element are not applied until the caller adds the view to a container.
     */
    @NonNull
    public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDrawingBinding) DataBindingUtil.<ActivityDrawingBinding>inflate(inflater, R.layout.activity_drawing, null, false, bindingComponent);
    }

    /**
     * For a view tree already inflated from activity_drawing, for example by setContentView,
     * wrapped with the default component.
     */
    public static ActivityDrawingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDrawingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passing the layout id lets the binding library pick the implementation class that
        // matches the inflated variant of activity_drawing.
        return (ActivityDrawingBinding) bind(bindingComponent, view, R.layout.activity_drawing);
    }
}
