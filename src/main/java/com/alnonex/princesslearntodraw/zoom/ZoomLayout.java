package com.alnonex.princesslearntodraw.zoom;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content can be pinch-zoomed and panned with two fingers, while one finger
 * reaches the drawing view inside. When a second finger comes down the layout takes over the
 * gesture (the child receives ACTION_CANCEL) and the engine's onClickSketch listener is told.
 */
public class ZoomLayout extends FrameLayout {

    private final ZoomEngine engine = new ZoomEngine(this);
    private View drawingView;
    private boolean pinching;

    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomEngine getEngine() {
        return engine;
    }

    /**
     * type is the zoom library's kind of zoom; only one kind (relative to the laid-out content)
     * exists here.
     */
    public void setMaxZoom(float maxZoom, int type) {
        engine.setMaxZoom(maxZoom);
    }

    /**
     * Children always receive one-finger touches here, so there is nothing to switch.
     */
    public void setHasClickableChildren(boolean hasClickableChildren) {
    }

    /**
     * The view the child draws on. It is inside the zoomed content; the ACTION_CANCEL sent when a
     * pinch starts ends its stroke, and it is redrawn after each pinch.
     */
    public void setDrawingView(View drawingView) {
        this.drawingView = drawingView;
    }

    /**
     * Bounds of the content at zoom 1, in its own pixels.
     */
    public RectF getmChildRect() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child == null ? new RectF() : new RectF(0, 0, child.getWidth(), child.getHeight());
    }

    /**
     * Zooms about the layout's centre; animate is ignored.
     */
    public void zoomTo(float zoom, boolean animate) {
        engine.zoomTo(zoom);
    }

    /**
     * The content keeps its own size (a square page as wide as the screen may be taller than this
     * layout): wrap_content children are measured without a limit, as in a scrolling container,
     * and the part outside is reached by zooming and panning.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.measure(contentSpec(lp.width, w), contentSpec(lp.height, h));
            }
        }
    }

    private static int contentSpec(int size, int parentSize) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return size == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            startPinch(ev);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!pinching) {
                    startPinch(ev);
                } else {
                    engine.beginPinch(ev, -1);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                engine.beginPinch(ev, ev.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    engine.pinch(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                if (drawingView != null) {
                    drawingView.invalidate();
                }
                break;
        }
        // Kept from ACTION_DOWN on, so a second finger reaches this layout even when no child
        // took the first one.
        return true;
    }

    private void startPinch(MotionEvent ev) {
        pinching = true;
        engine.beginPinch(ev, -1);
        engine.notifyPinchStarted();
    }
}
