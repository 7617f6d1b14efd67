/*
 * Drives the colouring flow end to end. The main menu's Colour entry opens the picture list, and a
 * row opens the drawing screen. Synthetic touches sent to its views then draw, fill, erase, stamp
 * and pinch. Checks read pixels from bitmaps drawn from the views, so they test what is painted.
 * Screens and private fields are reached through next and field, and idle runs after each tap so
 * posted work finishes before the next step. The saving test also follows the storage permission
 * request and the ObjectBox records.
 */
package com.alnonex.princesslearntodraw;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alnonex.princesslearntodraw.application.AppClass;
import com.alnonex.princesslearntodraw.databinding.ActivityDisplayBinding;
import com.alnonex.princesslearntodraw.databinding.ActivityDrawingBinding;
import com.alnonex.princesslearntodraw.databinding.ActivityMainBinding;
import com.alnonex.princesslearntodraw.entity.ImageDb;
import com.alnonex.princesslearntodraw.main.DisplayActivity;
import com.alnonex.princesslearntodraw.main.DrawingActivity;
import com.alnonex.princesslearntodraw.main.ShareActivity;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.zoom.ZoomLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.objectbox.Box;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ColouringTest extends ScreenDriver {

    /**
     * Set by pictures, so after open it holds the list that picture was chosen from; the first
     * test reads it this way.
     */
    DisplayActivity list;

    /** Main menu, Colour: the picture list, once its pictures show. */
    DisplayActivity pictures() throws Exception {
        ((ActivityMainBinding) field(mainMenu(), "binding")).tvColor.performClick();
        list = next(DisplayActivity.class);
        RecyclerView rv = ((ActivityDisplayBinding) field(list, "binding")).rvCategory;
        // Done once the first three rows are bound and each one's image has a drawable; a row not
        // yet laid out has no holder.
        settle(() -> {
            for (int i = 0; i < 3; i++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h == null || ((ImageView) h.itemView.findViewById(R.id.ivImage)).getDrawable() == null) return false;
            }
            return true;
        });
        return list;
    }

    /** Lets Picasso's threads work and its 200 ms batches reach the screen until shown holds. */
    static void settle(BooleanSupplier shown) throws InterruptedException {
        // At most 100 rounds of a 20 ms real sleep and idle(250). On timeout it returns without
        // failing, and the caller's assertions decide.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(250);
        }
    }

    static View row(RecyclerView rv, int i) {
        // Throws NullPointerException when position i has no bound holder, so callers first wait
        // with settle or idle.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    DrawingActivity open(int picture) throws Exception {
        row(((ActivityDisplayBinding) field(pictures(), "binding")).rvCategory, picture).performClick();
        DrawingActivity a = next(DrawingActivity.class);
        idle(100);
        return a;
    }

    static void tap(View v) {
        v.performClick();
        idle(50);
    }

    /** One finger down at the first point, moved through the others, lifted at the last. */
    static void stroke(View v, float... xy) {
        // Every event shares one down time and event time t; only positions matter. xy holds x, y
        // pairs: (40, 100, 160, 100, 280, 100) sends DOWN at (40, 100), MOVE to (160, 100) and
        // (280, 100), then UP at (280, 100). A single pair sends DOWN and UP at one point, which
        // is a tap.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            send(v, MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        send(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    static void send(View v, MotionEvent e) {
        // dispatchTouchEvent takes the normal route, so a ZoomLayout's onInterceptTouchEvent sees
        // the event first. The event is recycled afterwards and must not be used again.
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Two fingers down at a (x1, y1, x2, y2), both moved to b, then lifted. */
    static void pinch(View v, float[] a, float[] b) {
        long t = SystemClock.uptimeMillis();
        // The pointer index sits in the action's upper bits: POINTER_DOWN | second means pointer 1
        // went down while pointer 0 stays down.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        send(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        send(v, two(t, MotionEvent.ACTION_POINTER_DOWN | second, a));
        send(v, two(t, MotionEvent.ACTION_MOVE, b));
        send(v, two(t, MotionEvent.ACTION_POINTER_UP | second, b));
        send(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, b[0], b[1], 0));
    }

    static MotionEvent two(long t, int action, float[] p) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = p[2 * i];
            pc[i].y = p[2 * i + 1];
        }
        // Both pointers, ids 0 and 1, are in every event, and the action says which one changed.
        // The remaining arguments are zero metadata with a precision of 1.
        return MotionEvent.obtain(t, t, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static Bitmap shot(View v) {
        // View.draw paints the view in its own coordinates, without its own or its parents' scale
        // and translation. A pixel here is therefore a sheet point at any zoom.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static void colour(ActivityDrawingBinding b, int i) {
        tap(row(b.rvColor, i));
    }

    /** The colour of p, its alpha aside, is rgb give or take the rounding of a see-through pixel. */
    static boolean near(int p, int rgb) {
        // s takes 0, 8 and 16, so blue, green and red must each lie within 8, and alpha is never
        // compared. For p = 0x80FF9A00 and rgb 0xFF9800 the gaps are 0, 2 and 0, so near returns
        // true.
        for (int s = 0; s < 24; s += 8) if (Math.abs((p >> s & 255) - (rgb >> s & 255)) > 8) return false;
        return true;
    }

    static void dialog(int button) {
        // Throws when no dialog has been shown yet. button is one of the AlertDialog.BUTTON_
        // constants.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        idle(50);
    }

    @Test
    public void pictureListOpensThePageAsASquareDrawingArea() throws Exception {
        DrawingActivity a = open(1);
        ActivityDisplayBinding lb = field(list, "binding");
        // Exactly three pictures, each bound with an image and with no thumbnail, since nothing is
        // saved yet.
        assertEquals(3, lb.rvCategory.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View item = row(lb.rvCategory, i);
            assertNotNull(((ImageView) item.findViewById(R.id.ivImage)).getDrawable());
            assertEquals(View.GONE, item.findViewById(R.id.ivThumb).getVisibility());
        }
        View dv = field(a, "drawingView");
        int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
        // Compared as strings so that a failure shows both sizes.
        assertEquals(w + "x" + w, dv.getWidth() + "x" + dv.getHeight());
        ActivityDrawingBinding b = field(a, "binding");
        Rect seen = new Rect();                                        // most of it shows between the top bar and the tools
        int[] tools = new int[2];
        b.thicknessLayout.getLocationOnScreen(tools);
        assertTrue(dv.getGlobalVisibleRect(seen));
        // The visible part must start below the top bar, end above the tool row and the screen
        // bottom, and be taller than half the width. A failure prints the rect and the tool row's
        // top.
        assertTrue(seen + " " + tools[1], seen.top >= b.topLayout.getHeight() && seen.bottom <= tools[1] && seen.bottom <= h && seen.height() > w / 2);
        // the square page (picture 2) lies under the drawing, its outline where the bucket's line art has it
        Bitmap page = shot(b.saveLayout), flood = field(dv, "floodImage");
        assertEquals(w, flood.getWidth());
        // edge climbs from the centre row of the line art to its first non-transparent pixel, the
        // outline above the centre. The page must be dark there and white at the centre.
        int edge = w / 2;
        while (Color.alpha(flood.getPixel(w / 2, edge)) == 0) edge--;
        assertTrue(Color.red(page.getPixel(w / 2, edge)) < 64);
        assertEquals(Color.WHITE, page.getPixel(w / 2, w / 2));
    }

    @Test
    public void everyToolChangesTheDrawingAndUndoRedoReplayIt() throws Exception {
        DrawingActivity a = open(0);
        ActivityDrawingBinding b = field(a, "binding");
        View dv = field(a, "drawingView");
        stroke(dv, 40, 100, 160, 100, 280, 100);                       // sketch pen, red by default
        assertEquals(Color.RED, shot(dv).getPixel(160, 100));
        colour(b, 2);                                                  // orange crayon: grain of the colour with gaps
        tap(b.rlCrayon);
        stroke(dv, 40, 140, 280, 140);
        // grain[0] counts transparent pixels along the crayon line and grain[1] painted ones. x
        // runs from 60 to 259, clear of the stroke's ends at 40 and 280. The line must have gaps
        // yet be mostly painted, and every painted pixel must be orange.
        int[] grain = new int[2];
        for (int x = 60; x < 260; x++) {
            int p = shot(dv).getPixel(x, 140);
            grain[Color.alpha(p) == 0 ? 0 : 1]++;
            if (Color.alpha(p) > 0) assertTrue(near(p, 0xFF9800));
        }
        assertTrue(grain[0] > 0 && grain[1] > grain[0]);
        colour(b, 6);                                                  // cyan pencil, see-through
        tap(b.rlPencil);
        stroke(dv, 40, 180, 280, 180);
        int pencil = shot(dv).getPixel(160, 180);
        assertTrue(near(pencil, 0x00BCD4));
        assertTrue(Color.alpha(pencil) > 0 && Color.alpha(pencil) < 255);
        tap(b.rlErase);                                                // the eraser clears the pen line
        stroke(dv, 160, 80, 160, 120);
        // The eraser's vertical line through x = 160 clears the pen pixel it crosses, while the
        // pen line further left stays red.
        assertEquals(0, shot(dv).getPixel(160, 100));
        assertEquals(Color.RED, shot(dv).getPixel(100, 100));
        tap(b.rlSticker);                                              // the second sticker, stamped where touched
        assertEquals(View.VISIBLE, b.rvShapes.getVisibility());
        idle(100);
        row(b.rvShapes, 1).performClick();
        stroke(dv, 160, 240);
        Bitmap sticker = BitmapFactory.decodeStream(app.getAssets().open("shapesuse/02.png"));
        assertEquals(sticker.getPixel(48, 48), shot(dv).getPixel(160, 240));
        Bitmap all = shot(dv);
        // Undo goes back one action at a time: first the sticker, then the eraser, which brings
        // back the red under it. Two redos must give back exactly the bitmap saved in all.
        tap(b.ivUndo);
        assertEquals(0, shot(dv).getPixel(160, 240));
        tap(b.ivUndo);
        assertEquals(Color.RED, shot(dv).getPixel(160, 100));
        tap(b.ivRedo);
        tap(b.ivRedo);
        assertTrue(all.sameAs(shot(dv)));
        tap(b.ivReset);
        // A new ARGB bitmap is all transparent, so after reset no pixel may be left.
        assertTrue(Bitmap.createBitmap(dv.getWidth(), dv.getHeight(), Bitmap.Config.ARGB_8888).sameAs(shot(dv)));
        a.onBackPressed();                                             // Back asks; Cancel keeps the screen, Yes leaves it
        dialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        dialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void bucketFillsExactlyTheTouchedRegionOfTheLineArt() throws Exception {
        DrawingActivity a = open(1);
        ActivityDrawingBinding b = field(a, "binding");
        View dv = field(a, "drawingView");
        Bitmap art = field(dv, "floodImage");
        // From the centre c the loops walk left, right, up and down over transparent line-art
        // pixels. l, r, t and bo end on the last transparent column or row before the outline on
        // each side: the inner region's bounds, inclusive.
        int w = dv.getWidth(), c = w / 2, l = c, r = c, t = c, bo = c;
        while (Color.alpha(art.getPixel(l - 1, c)) == 0) l--;
        while (Color.alpha(art.getPixel(r + 1, c)) == 0) r++;
        while (Color.alpha(art.getPixel(c, t - 1)) == 0) t--;
        while (Color.alpha(art.getPixel(c, bo + 1)) == 0) bo++;
        stroke(dv, c - 20, c, c + 20, c);                              // a red line inside stays under the fill
        colour(b, 4);
        tap(b.rlBucket);
        // A tap just inside the lower-left corner of that region.
        stroke(dv, l + 3, bo - 3);                                     // touched near the inner corner
        Bitmap once = shot(dv);
        // Every pixel is checked: exactly the fill colour inside the bounds, over the red line
        // too, and transparent everywhere else, outline and outer area alike.
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                boolean inside = x >= l && x <= r && y >= t && y <= bo;
                if (once.getPixel(x, y) != (inside ? 0xFF8BC34A : 0)) fail(x + "," + y);
            }
        }
        stroke(dv, 2, 2);                                              // outside the square: all but the line and the inside
        Bitmap twice = shot(dv);
        assertEquals(0xFF8BC34A, twice.getPixel(2, w - 2));
        // Two pixels above the inner region lies on the outline, which neither fill covers.
        assertEquals(0, twice.getPixel(c, t - 2));
        assertEquals(0xFF8BC34A, twice.getPixel(c, c));
        // Each undo removes one fill. One undo gives back the single-fill bitmap, and a second
        // shows the red line again; two redos restore the two-fill result exactly.
        tap(b.ivUndo);
        assertTrue(once.sameAs(shot(dv)));
        tap(b.ivUndo);
        assertEquals(Color.RED, shot(dv).getPixel(c, c));
        tap(b.ivRedo);
        tap(b.ivRedo);
        assertTrue(twice.sameAs(shot(dv)));
    }

    @Test
    public void pinchZoomsAndPansTheSheetAndDropsTheStrokeItInterrupts() throws Exception {
        DrawingActivity a = open(0);
        ZoomLayout zoom = ((ActivityDrawingBinding) field(a, "binding")).sketchContainer;
        View dv = field(a, "drawingView"), sheet = zoom.getChildAt(0);
        Bitmap blank = shot(dv);
        // Fingers at (100, 100) and (140, 100) have focus (120, 100) and span 20. Moved to (80,
        // 100) and (160, 100) they keep focus (120, 100) with span 40, so zoom 1 becomes 2. Sheet
        // point (120, 100) stays under the focus, giving translation 120 - 120 * 2 = -120 and 100
        // - 100 * 2 = -100.
        pinch(zoom, new float[]{100, 100, 140, 100}, new float[]{80, 100, 160, 100});
        assertTrue(blank.sameAs(shot(dv)));                            // the first finger's dot was dropped
        assertEquals(2f, sheet.getScaleX(), 1e-3);                     // span doubled about the focus (120, 100)
        assertEquals(-120f, sheet.getTranslationX(), 1e-3);
        assertEquals(-100f, sheet.getTranslationY(), 1e-3);
        // At zoom 2 and translation (-120, -100) the focus (120, 100) covers sheet point (120,
        // 100). The span stays 20 and the focus moves to (150, 90), so translation becomes (150 -
        // 240, 90 - 200) = (-90, -110).
        pinch(zoom, new float[]{100, 100, 140, 100}, new float[]{130, 90, 170, 90});
        assertEquals(2f, sheet.getScaleX(), 1e-3);                     // both fingers moved: a pan only
        assertEquals(-90f, sheet.getTranslationX(), 1e-3);
        assertEquals(-110f, sheet.getTranslationY(), 1e-3);
        // Screen point (210, 150) maps back to the sheet as ((210 + 90) / 2, (150 + 110) / 2) =
        // (150, 130).
        stroke(zoom, 210, 150);                                        // one finger draws at the sheet point under it
        assertEquals(Color.RED, shot(dv).getPixel(150, 130));
    }

    /** Whether the screen was asked to open c (it is then the next one); other requests are dropped. */
    static boolean opens(Application app, Class<?> c) {
        // Peeks before popping, so a matching request stays queued for next to take. Requests that
        // don't match are popped for good, and an empty queue gives false.
        for (Intent i; (i = shadowOf(app).peekNextStartedActivity()) != null; shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return true;
        }
        return false;
    }

    /** Done; the file ShareActivity was opened with, or null when it was not opened. */
    String done(ActivityDrawingBinding b) throws Exception {
        tap(b.ivDone);
        return opens(app, ShareActivity.class) ? next(ShareActivity.class).getIntent().getStringExtra("file") : null;
    }

    /** The host's answer to the screen's last permission request, delivered as Android delivers it. */
    static void answer(Activity a, int result) {
        // Reads back the last requested permissions and request code and answers with one result,
        // matching the single permission asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // The who string is the prefix Activity uses for permission requests, so its dispatch
        // reaches onRequestPermissionsResult just as a real answer would.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, data);
        idle(50);
    }

    @Test
    public void doneSavesThePictureWhichTheListShowsAndEditUpdates() throws Exception {
        // Records of saved drawings, used to count and read what Done stored.
        Box<ImageDb> box = ((AppClass) app).getBoxStore().boxFor(ImageDb.class);
        DrawingActivity a = open(0);
        ActivityDrawingBinding b = field(a, "binding");
        stroke(field(a, "drawingView"), 100, 160, 220, 160);
        // Without the storage permission Done only asks for it and opens no ShareActivity; the
        // next line checks the request was for writing external storage.
        assertNull(done(b));                                           // storage not held: Done asks the host, saves nothing
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        answer(a, PackageManager.PERMISSION_DENIED);                   // refused: still nothing
        assertFalse(opens(app, ShareActivity.class));
        assertEquals(0, box.count());
        // After the refusal there is neither a record nor a file in the app's internal folder.
        assertEquals(0, Constants.getInternalPath(app).list().length);
        assertNull(done(b));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(a, PackageManager.PERMISSION_GRANTED);                  // allowed: saved without another tap
        String file = next(ShareActivity.class).getIntent().getStringExtra("file");
        Bitmap saved = BitmapFactory.decodeFile(file);                                      // page, strokes and line art on white
        assertEquals(Color.RED, saved.getPixel(160, 160));
        assertEquals(Color.WHITE, saved.getPixel(160, 100));
        // Row 34 at x = 160 is expected to lie on the page's black outline.
        assertEquals(Color.BLACK, saved.getPixel(160, 34));
        List<ImageDb> all = box.getAll();
        assertEquals(1, all.size());
        assertEquals("01.svg", all.get(0).getSvgId());
        assertEquals(file, all.get(0).getImagePath());
        // The record ties the page's svg id to the saved image and to a separate drawing file,
        // which must exist.
        assertTrue(new File(all.get(0).getDrawingPath()).exists());

        RecyclerView rv = ((ActivityDisplayBinding) field(pictures(), "binding")).rvCategory;
        View item = row(rv, 0);                                        // the list shows the drawing over its picture
        assertEquals(View.VISIBLE, item.findViewById(R.id.ivThumb).getVisibility());
        assertEquals(Color.RED, ((BitmapDrawable) ((ImageView) item.findViewById(R.id.ivImage)).getDrawable()).getBitmap().getPixel(160, 160));
        // Only the saved picture's row shows the thumbnail.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.ivThumb).getVisibility());
        item.performClick();
        // Tapping a saved picture asks first; the negative button is Edit.
        dialog(AlertDialog.BUTTON_NEGATIVE);                           // Edit reopens the drawing
        a = next(DrawingActivity.class);
        idle(100);
        b = field(a, "binding");
        assertEquals(Color.RED, shot(b.saveLayout).getPixel(160, 160));
        colour(b, 6);
        stroke(field(a, "drawingView"), 100, 200, 220, 200);
        String edited = done(b);
        // Saving an edit writes a new file, yet the box still holds one record, whose image path
        // now points to that file.
        assertNotEquals(file, edited);
        saved = BitmapFactory.decodeFile(edited);
        assertEquals(Color.RED, saved.getPixel(160, 160));
        assertEquals(0xFF00BCD4, saved.getPixel(160, 200));
        all = box.getAll();
        assertEquals(1, all.size());                                   // the same record, now with the new image
        assertEquals(edited, all.get(0).getImagePath());

        row(((ActivityDisplayBinding) field(pictures(), "binding")).rvCategory, 0).performClick();
        // The positive button is New, which opens the page without the earlier strokes.
        dialog(AlertDialog.BUTTON_POSITIVE);                           // New starts again from the bare page
        b = field(next(DrawingActivity.class), "binding");
        idle(100);
        assertEquals(Color.WHITE, shot(b.saveLayout).getPixel(160, 160));
    }
}
