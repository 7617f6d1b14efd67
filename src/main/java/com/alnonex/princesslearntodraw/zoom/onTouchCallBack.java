package com.alnonex.princesslearntodraw.zoom;

/**
 * Told by DrawingPanel on every touch down and touch up.
 */
public interface onTouchCallBack {
    void onTouchDown();

    void onTouchUp();
}
