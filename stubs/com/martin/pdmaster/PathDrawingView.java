/*
 * Stand-in for com.martin.pdmaster.PathDrawingView, a third-party SVG path renderer that is not
 * served here. It reads the d="..." data of the <path> elements of a plain SVG file and reveals the
 * paths one at a time. In the app the outlines stay encrypted (project rule), so setSvgString is
 * normally not reached and every step starts and ends at once.
 */
package com.martin.pdmaster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alnonex.princesslearntodraw.zoom.controllAnim;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathDrawingView extends View {

    private static final Pattern PATH_DATA = Pattern.compile("<path\\b[^>]*?\\sd=\"([^\"]*)\"");

    private final List<Path> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // index of the path of the current step, -1 before the first; progress of its reveal
    private int current = -1;
    private float progress = 1f;

    public PathDrawingView(Context context) {
        this(context, null);
    }

    public PathDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Reads the outline from a file; paths are taken in the file's own units.
     */
    public void setSvgString(String file) {
        paths.clear();
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            Matcher m = PATH_DATA.matcher(out.toString("UTF-8"));
            while (m.find()) {
                paths.add(PathParser.createPathFromPathData(m.group(1)));
            }
        } catch (IOException e) {
            Log.e("PathDrawingView", "cannot read " + file, e);
        }
        invalidate();
    }

    public AnimatorSetBuilder getSequentialPathAnimator(controllAnim listener) {
        return new AnimatorSetBuilder(listener);
    }

    /**
     * Bounds of the current step's path, or an empty Rect when there is none.
     */
    public Rect getRect() {
        Rect rect = new Rect();
        if (current >= 0 && current < paths.size()) {
            RectF bounds = new RectF();
            paths.get(current).computeBounds(bounds, true);
            bounds.roundOut(rect);
        }
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i <= current && i < paths.size(); i++) {
            if (i == current && progress < 1f) {
                canvas.drawPath(partOf(paths.get(i), progress), paint);
            } else {
                canvas.drawPath(paths.get(i), paint);
            }
        }
    }

    // The first fraction t of the path's length, over all its contours.
    private static Path partOf(Path path, float t) {
        PathMeasure measure = new PathMeasure(path, false);
        float total = 0;
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        measure.setPath(path, false);
        Path part = new Path();
        float left = total * t;
        do {
            float length = measure.getLength();
            measure.getSegment(0, Math.min(length, left), part, true);
            left -= length;
        } while (left > 0 && measure.nextContour());
        return part;
    }

    /**
     * Reveals the paths one step at a time: start() the first, nextDraw() each next one.
     */
    public class AnimatorSetBuilder {
        private final controllAnim listener;
        private long delay, duration;
        private ValueAnimator animator;

        AnimatorSetBuilder(controllAnim listener) {
            this.listener = listener;
        }

        public AnimatorSetBuilder delay(long delay) {
            this.delay = delay;
            return this;
        }

        public AnimatorSetBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public void start() {
            current = -1;
            step();
        }

        /**
         * Returns true once the last path is shown.
         */
        public boolean nextDraw() {
            step();
            return current >= paths.size() - 1;
        }

        /**
         * Ends the current step at once.
         */
        public void skipAnimation() {
            if (animator != null) {
                animator.end();
            }
        }

        private void step() {
            skipAnimation();
            current++;
            listener.isRunning();
            if (current >= paths.size()) {
                // nothing left to reveal
                invalidate();
                listener.isStopped();
                return;
            }
            progress = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setStartDelay(delay);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animator = null;
                    progress = 1f;
                    invalidate();
                    listener.isStopped();
                }
            });
            animator.start();
        }
    }
}
