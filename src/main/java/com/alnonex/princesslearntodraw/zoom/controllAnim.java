package com.alnonex.princesslearntodraw.zoom;

/**
 * Told when each step of the outline animation starts and when it ends.
 */
public interface controllAnim {
    void isRunning();

    void isStopped();
}
