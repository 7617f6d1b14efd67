package com.alnonex.princesslearntodraw.zoom;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds the zoom and translation of a ZoomLayout's content and applies them as the children's
 * scale and translation (pivot 0,0), so ViewGroup dispatch maps touches into the content.
 * A content point p shows at p * zoom + translation.
 */
public class ZoomEngine {

    private static final float MIN_ZOOM = 0.5f;

    private final ZoomLayout layout;
    private onClickSketch mOnClickSketch;
    private float zoom = 1f, transX, transY, maxZoom = 2.5f;
    // Pinch state at its start: zoom, translation, focus and span of the fingers.
    private float startZoom, startX, startY, startFocusX, startFocusY, startSpan;
    private final float[] measured = new float[3];

    ZoomEngine(ZoomLayout layout) {
        this.layout = layout;
    }

    public void setmOnClickSketch(onClickSketch onClickSketch) {
        this.mOnClickSketch = onClickSketch;
    }

    /**
     * Zooms to zoom and pans so that the content point (-x, -y) shows at the layout's origin. The
     * change is applied at once; animate is ignored.
     */
    public void moveTo(float zoom, float x, float y, boolean animate) {
        float z = clamp(zoom);
        apply(z, x * z, y * z);
    }

    void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        apply(clamp(zoom), transX, transY);
    }

    /**
     * Zooms about the layout's centre, keeping the content point there in place.
     */
    void zoomTo(float zoom) {
        float z = clamp(zoom), cx = layout.getWidth() / 2f, cy = layout.getHeight() / 2f;
        apply(z, cx - (cx - transX) * z / this.zoom, cy - (cy - transY) * z / this.zoom);
    }

    /**
     * Starts (or restarts, when a finger is added or lifted) a pinch from the current state.
     * skipIndex is the pointer being lifted, or -1.
     */
    void beginPinch(MotionEvent ev, int skipIndex) {
        if (!measure(ev, skipIndex)) {
            startSpan = 0;
            return;
        }
        startZoom = zoom;
        startX = transX;
        startY = transY;
        startFocusX = measured[0];
        startFocusY = measured[1];
        startSpan = measured[2];
    }

    void notifyPinchStarted() {
        if (mOnClickSketch != null) {
            mOnClickSketch.invalidateSketch();
        }
    }

    /**
     * Scales by the change in finger span and pans by the move of their focus point.
     */
    void pinch(MotionEvent ev) {
        if (startSpan <= 0 || !measure(ev, -1)) {
            return;
        }
        float z = clamp(startZoom * measured[2] / startSpan);
        // the content point under the starting focus stays under the current focus
        float px = (startFocusX - startX) / startZoom, py = (startFocusY - startY) / startZoom;
        apply(z, measured[0] - px * z, measured[1] - py * z);
    }

    // Focus (mean position) and span (mean distance from the focus) of the pointers left after
    // skipping skipIndex; false when fewer than two remain.
    private boolean measure(MotionEvent ev, int skipIndex) {
        int n = 0;
        float sx = 0, sy = 0, span = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skipIndex) {
                sx += ev.getX(i);
                sy += ev.getY(i);
                n++;
            }
        }
        if (n < 2) {
            return false;
        }
        sx /= n;
        sy /= n;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skipIndex) {
                span += (float) Math.hypot(ev.getX(i) - sx, ev.getY(i) - sy);
            }
        }
        measured[0] = sx;
        measured[1] = sy;
        measured[2] = span / n;
        return measured[2] > 0;
    }

    // A zoom that is not a number (e.g. from a division by an empty rect) keeps the current one.
    private float clamp(float z) {
        if (Float.isNaN(z) || Float.isInfinite(z)) {
            return zoom;
        }
        return Math.max(MIN_ZOOM, Math.min(maxZoom, z));
    }

    private void apply(float z, float x, float y) {
        zoom = z;
        transX = x;
        transY = y;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(z);
            child.setScaleY(z);
            child.setTranslationX(x);
            child.setTranslationY(y);
        }
    }
}
