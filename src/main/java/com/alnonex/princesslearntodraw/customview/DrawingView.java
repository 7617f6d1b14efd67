package com.alnonex.princesslearntodraw.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The colouring layer of DrawingActivity. Everything the child does is drawn on this view's own
 * bitmap, which lies between the earlier picture (below) and the line art (on top). Tool codes for
 * setType: 0 eraser, 2 sketch pen, 8 crayon, 10 pencil, 12 sticker, 14 bucket.
 * Strokes, stamps and fills are kept as actions; undo and redo replay them onto a cleared layer.
 */
public class DrawingView extends View {

    public static final int ERASER = 0, SKETCH_PEN = 2, CRAYON = 8, PENCIL = 10, STICKER = 12, BUCKET = 14;

    private final List<Action> actions = new ArrayList<>();
    private final List<Action> redoActions = new ArrayList<>();
    private final float density;
    private Bitmap layer;
    private Canvas layerCanvas;
    private int type = SKETCH_PEN;
    private int color = Color.RED;
    private Bitmap shapeBitmap;
    private Bitmap floodImage;
    // the stroke in progress
    private Path path;
    private Paint paint;

    public DrawingView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setColors(int color) {
        this.color = color;
    }

    public void setShapeBitmap(Bitmap shapeBitmap) {
        this.shapeBitmap = shapeBitmap;
    }

    /**
     * The line art whose closed regions the bucket fills.
     */
    public void setFloodImage(Bitmap floodImage) {
        this.floodImage = floodImage;
    }

    public void reset() {
        path = null;
        actions.clear();
        redoActions.clear();
        redraw();
    }

    public void undo() {
        path = null;
        if (!actions.isEmpty()) {
            redoActions.add(actions.remove(actions.size() - 1));
        }
        redraw();
    }

    public void redo() {
        path = null;
        if (!redoActions.isEmpty()) {
            actions.add(redoActions.remove(redoActions.size() - 1));
        }
        redraw();
    }

    /**
     * Drops the stroke in progress (a second finger started a zoom or pan).
     */
    public void resetMPath() {
        if (path != null) {
            path = null;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            redraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer == null) {
            return;
        }
        if (path != null && paint.getXfermode() != null) {
            // An eraser stroke in progress clears only the layer's pixels, so it is shown on a copy
            // of the layer; like every stroke it joins the layer once, when it ends, so that undo
            // and redo replay exactly what was drawn (clearing anti-aliased edges again and again
            // would erase more than one replay does).
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawBitmap(layer, 0, 0, null);
            canvas.drawPath(path, paint);
            canvas.restoreToCount(saved);
            return;
        }
        canvas.drawBitmap(layer, 0, 0, null);
        // the stroke in progress joins the layer when it ends
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layer == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (type == STICKER) {
                    stamp(x, y);
                } else if (type == BUCKET) {
                    fill(x, y);
                } else {
                    paint = strokePaint();
                    path = new Path();
                    path.moveTo(x, y);
                    // a tap leaves a dot
                    path.lineTo(x + 0.1f, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    path.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    Action action = new Action(path, paint, null, null);
                    path = null;
                    add(action);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetMPath();
                return true;
        }
        return false;
    }

    private Paint strokePaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setColor(color);
        switch (type) {
            case ERASER:
                p.setStrokeWidth(24 * density);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
            case CRAYON:
                p.setStrokeWidth(14 * density);
                p.setShader(crayonShader());
                break;
            case PENCIL:
                p.setStrokeWidth(3 * density);
                p.setAlpha(150);
                break;
            default:
                p.setStrokeWidth(8 * density);
                break;
        }
        return p;
    }

    // A tile of the colour with grainy alpha and small gaps, repeated along the crayon stroke.
    private Shader crayonShader() {
        Random random = new Random(color);
        int size = 8;
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            int alpha = random.nextInt(4) == 0 ? 0 : 120 + random.nextInt(136);
            pixels[i] = (alpha << 24) | (color & 0xFFFFFF);
        }
        Bitmap tile = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        return new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    private void stamp(float x, float y) {
        if (shapeBitmap == null) {
            return;
        }
        float w = shapeBitmap.getWidth(), h = shapeBitmap.getHeight();
        add(new Action(null, null, shapeBitmap, new RectF(x - w / 2, y - h / 2, x + w / 2, y + h / 2)));
    }

    /**
     * Fills the closed region of the flood image around the touched point: a scanline fill over
     * the image's pixels, matching the seed pixel's colour exactly. The filled pixels become a
     * bitmap of the region's bounds, drawn on the layer scaled back to view coordinates.
     */
    private void fill(float x, float y) {
        if (floodImage == null) {
            return;
        }
        int w = floodImage.getWidth(), h = floodImage.getHeight();
        float sx = (float) w / getWidth(), sy = (float) h / getHeight();
        int seedX = (int) (x * sx), seedY = (int) (y * sy);
        if (seedX < 0 || seedY < 0 || seedX >= w || seedY >= h) {
            return;
        }
        int[] px = new int[w * h];
        floodImage.getPixels(px, 0, w, 0, 0, w, h);
        int target = px[seedY * w + seedX];
        boolean[] done = new boolean[w * h];
        int minX = w, minY = h, maxX = -1, maxY = -1;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(seedY * w + seedX);
        while (!queue.isEmpty()) {
            int p = queue.poll();
            if (done[p]) {
                continue;
            }
            int row = p / w * w, l = p, r = p;
            while (l > row && !done[l - 1] && px[l - 1] == target) {
                l--;
            }
            while (r < row + w - 1 && !done[r + 1] && px[r + 1] == target) {
                r++;
            }
            int py = p / w;
            minX = Math.min(minX, l - row);
            maxX = Math.max(maxX, r - row);
            minY = Math.min(minY, py);
            maxY = Math.max(maxY, py);
            boolean up = false, down = false;
            for (int i = l; i <= r; i++) {
                done[i] = true;
                // one seed per run of matching pixels in the rows above and below
                if (py > 0) {
                    boolean m = !done[i - w] && px[i - w] == target;
                    if (m && !up) {
                        queue.add(i - w);
                    }
                    up = m;
                }
                if (py < h - 1) {
                    boolean m = !done[i + w] && px[i + w] == target;
                    if (m && !down) {
                        queue.add(i + w);
                    }
                    down = m;
                }
            }
        }
        int bw = maxX - minX + 1, bh = maxY - minY + 1;
        int[] out = new int[bw * bh];
        for (int j = 0; j < bh; j++) {
            for (int i = 0; i < bw; i++) {
                if (done[(minY + j) * w + minX + i]) {
                    out[j * bw + i] = color;
                }
            }
        }
        Bitmap region = Bitmap.createBitmap(out, bw, bh, Bitmap.Config.ARGB_8888);
        add(new Action(null, null, region, new RectF(minX / sx, minY / sy, (maxX + 1) / sx, (maxY + 1) / sy)));
    }

    // A new action is drawn on the layer and ends the redo history.
    private void add(Action action) {
        actions.add(action);
        redoActions.clear();
        action.draw(layerCanvas);
        invalidate();
    }

    private void redraw() {
        if (layer != null) {
            layer.eraseColor(Color.TRANSPARENT);
            for (Action action : actions) {
                action.draw(layerCanvas);
            }
        }
        invalidate();
    }

    /**
     * A finished stroke (path and paint) or a bitmap (sticker or fill) placed in dst.
     */
    private static class Action {
        final Path path;
        final Paint paint;
        final Bitmap bitmap;
        final RectF dst;

        Action(Path path, Paint paint, Bitmap bitmap, RectF dst) {
            this.path = path;
            this.paint = paint;
            this.bitmap = bitmap;
            this.dst = dst;
        }

        void draw(Canvas canvas) {
            if (path != null) {
                canvas.drawPath(path, paint);
            } else {
                canvas.drawBitmap(bitmap, null, dst, null);
            }
        }
    }
}
