/*
 * Turns one-finger touches into strokes that undo and redo move between a drawn list and a redo
 * list, and redraws every drawn stroke in order on each frame. A touch down starts a stroke, moves
 * extend it, touch up commits it and empties the redo list, and a cancel drops it. A registered
 * listener hears of each down and each up, but not of a cancel.
 */
package com.alnonex.princesslearntodraw.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel the child traces on in SvgActivity. Each stroke keeps a copy of the paint it was
 * drawn with. All strokes are drawn into the view's own bitmap and that bitmap onto the canvas, so
 * an eraser paint (PorterDuff CLEAR) clears only earlier strokes.
 */
public class DrawingPanel extends View {

    /**
     * paths and paints are parallel lists: paints entry i draws paths entry i. Undo and redo
     * always move one entry of each together, so their sizes stay equal.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final List<Path> undonePaths = new ArrayList<>();
    private final List<Paint> undonePaints = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke under the finger, or null between strokes; pathPaint is the paint it draws with.
     */
    private Path path;
    private Paint pathPaint;
    private Bitmap layer;
    private Canvas layerCanvas;
    private onTouchCallBack mOnTouchCallBack;

    public DrawingPanel(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The paint for the strokes that follow.
     */
    public void changePaint(Paint paint) {
        // Each touch down copies this paint, so changing this object later leaves strokes already
        // started as they were.
        this.paint = paint;
    }

    public void onTouchCallBackListner(onTouchCallBack onTouchCallBack) {
        this.mOnTouchCallBack = onTouchCallBack;
    }

    public boolean isUndoAvailable() {
        return !paths.isEmpty();
    }

    public boolean isRedoAvailable() {
        return !undonePaths.isEmpty();
    }

    public void undo() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undonePaints.add(paints.remove(paints.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            paints.add(undonePaints.remove(undonePaints.size() - 1));
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height keeps the old layer, since a bitmap cannot be made at that size.
        // A new size drops the old pixels, which onDraw rebuilds from the lists anyway.
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer == null) {
            return;
        }
        // The layer is cleared and every stroke is replayed each frame, so undo and redo need no
        // stored pixels.
        layer.eraseColor(Color.TRANSPARENT);
        for (int i = 0; i < paths.size(); i++) {
            layerCanvas.drawPath(paths.get(i), paints.get(i));
        }
        if (path != null) {
            layerCanvas.drawPath(path, pathPaint);
        }
        canvas.drawBitmap(layer, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A disabled panel starts no stroke but still tells the listener and returns true.
                // Later moves then arrive and do nothing, because path is null.
                if (isEnabled()) {
                    pathPaint = new Paint(paint);
                    path = new Path();
                    path.moveTo(x, y);
                    // a tap leaves a dot
                    path.lineTo(x + 0.1f, y);
                    invalidate();
                }
                if (mOnTouchCallBack != null) {
                    mOnTouchCallBack.onTouchDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    // Historical points are the positions batched into this event since the last
                    // one; replaying them keeps fast moves from turning into straight cuts.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    path.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    paths.add(path);
                    paints.add(pathPaint);
                    // Committing a stroke empties the redo lists, so strokes undone before it can
                    // no longer come back.
                    undonePaths.clear();
                    undonePaints.clear();
                    path = null;
                    invalidate();
                }
                if (mOnTouchCallBack != null) {
                    mOnTouchCallBack.onTouchUp();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // a second finger started a zoom or pan
                path = null;
                invalidate();
                return true;
        }
        return false;
    }
}
