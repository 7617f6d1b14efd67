package com.alnonex.princesslearntodraw.zoom;

/**
 * Told by ZoomEngine when a second finger starts a pinch or pan, so the stroke the first finger
 * began can be dropped.
 */
public interface onClickSketch {
    void invalidateSketch();
}
