package com.alnonex.princesslearntodraw.utils;

import android.view.animation.Interpolator;

/**
 * Damped bounce: overshoots and settles at 1. amplitude sets how fast the bounce dies out,
 * frequency how many bounces there are.
 */
public class MyBounceInterpolator implements Interpolator {

    private double amplitude;
    private double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
