/*
 * Robolectric tests of the guided drawing screen, reached from the main menu's Learn entry. The
 * learn helper walks the main menu, the picture list and the outline screen in that order,
 * building each screen from the intent the previous one sent. It returns only once the thumbnail
 * is showing. One test traces with the pencil, a palette colour, the eraser, undo and redo, then
 * checks that Done needs storage permission and carries the drawing to the colouring screen. The
 * other writes a three-path outline into the cache and checks how each step zooms the sheet onto
 * its path, how Skip ends a running step and how a step ends on its own.
 */
package com.alnonex.princesslearntodraw;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.alnonex.princesslearntodraw.databinding.ActivityDisplayBinding;
import com.alnonex.princesslearntodraw.databinding.ActivityDrawingBinding;
import com.alnonex.princesslearntodraw.databinding.ActivityMainBinding;
import com.alnonex.princesslearntodraw.databinding.ActivitySvgBinding;
import com.alnonex.princesslearntodraw.main.DisplayActivity;
import com.alnonex.princesslearntodraw.main.DrawingActivity;
import com.alnonex.princesslearntodraw.main.SvgActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileWriter;

import static com.alnonex.princesslearntodraw.ColouringTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GuidedDrawingTest extends ScreenDriver {

    /** Main menu, Learn, a picture. */
    SvgActivity learn(int picture) throws Exception {
        ((ActivityMainBinding) field(mainMenu(), "binding")).tvLearn.performClick();
        DisplayActivity list = next(DisplayActivity.class);
        // Lets the picture list lay out its rows before one is looked up.
        idle(100);
        row(((ActivityDisplayBinding) field(list, "binding")).rvCategory, picture).performClick();
        SvgActivity a = next(SvgActivity.class);
        idle(100);
        ActivitySvgBinding b = field(a, "binding");
        // Waits until the thumbnail has a drawable, so every test starts with the picture on
        // screen.
        settle(() -> b.ivThumb.getDrawable() != null);
        return a;
    }

    @Test
    public void tracingTheStepsOpensTheDrawingForColouring() throws Exception {
        SvgActivity a = learn(2);
        ActivitySvgBinding b = field(a, "binding");
        View panel = field(a, "drawingPanel");
        int w = app.getResources().getDisplayMetrics().widthPixels;
        // The drawing panel is a square as wide as the display, for example 480x480 on a
        // 480-pixel-wide screen.
        assertEquals(w + "x" + w, panel.getWidth() + "x" + panel.getHeight());
        assertNotNull(b.ivThumb.getDrawable());                        // the picture is shown before the first step
        Bitmap blank = shot(panel);
        stroke(panel, 100, 100.5f, 200, 100.5f);                        // no tracing before Next
        assertTrue(blank.sameAs(shot(panel)));
        // With nothing traced yet, there is nothing to undo.
        assertFalse(b.ivUndo.isEnabled());
        tap(b.btnDrawNext);
        assertEquals(View.GONE, b.ivThumb.getVisibility());
        assertEquals(View.GONE, b.btnSkip.getVisibility());             // the step started and ended
        assertEquals(View.GONE, b.btnDrawNext.getVisibility());
        stroke(panel, 100, 100.5f, 200, 100.5f);                        // black pencil
        assertEquals(Color.BLACK, shot(panel).getPixel(150, 100));
        // Once a stroke exists, Next comes back, enabled, for the following step.
        assertEquals(View.VISIBLE, b.btnDrawNext.getVisibility());
        assertTrue(b.btnDrawNext.isEnabled());
        Bitmap traced = shot(panel);
        // Undo restores the exact blank bitmap and leaves nothing more to undo; redo then brings
        // back the traced bitmap and is disabled in turn.
        tap(b.ivUndo);
        assertTrue(blank.sameAs(shot(panel)));
        assertFalse(b.ivUndo.isEnabled());
        tap(b.ivRedo);
        assertTrue(traced.sameAs(shot(panel)));
        assertFalse(b.ivRedo.isEnabled());
        tap(row(b.rvColor, 4));                                         // a palette colour
        stroke(panel, 100, 150.5f, 200, 150.5f);
        assertEquals(0xFF8BC34A, shot(panel).getPixel(150, 150));
        tap(b.rlErase);                                                 // the eraser clears across both strokes
        // The vertical stroke at x=150 from y=80 to y=170 crosses the black line at y=100 and the
        // coloured one at y=150. Erased pixels read 0 (fully transparent), while (110,100), off
        // the eraser's path, stays black.
        stroke(panel, 150, 80, 150, 170);
        assertEquals(0, shot(panel).getPixel(150, 100));
        assertEquals(0, shot(panel).getPixel(150, 150));
        assertEquals(Color.BLACK, shot(panel).getPixel(110, 100));
        tap(b.rlPencil);                                                // the pencil comes back in the chosen colour
        stroke(panel, 100, 200.5f, 200, 200.5f);
        assertEquals(0xFF8BC34A, shot(panel).getPixel(150, 200));

        tap(b.ivDone);                                                  // storage refused: the screen stays
        assertFalse(opens(app, DrawingActivity.class));
        // With the permission granted after the refusal, the second Done goes through.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Snapshot taken before Done, to compare with what the colouring screen receives.
        Bitmap drawing = shot(panel);
        tap(b.ivDone);
        DrawingActivity d = next(DrawingActivity.class);
        idle(100);
        Bitmap page = shot(((ActivityDrawingBinding) field(d, "binding")).saveLayout);
        assertEquals(Color.BLACK, page.getPixel(110, 100));
        assertEquals(0xFF8BC34A, page.getPixel(150, 200));
        // The erased spot, transparent on the panel, shows white on the saved page.
        assertEquals(Color.WHITE, page.getPixel(150, 100));
        // The drawing view's floodImage holds the same pixels as the panel snapshot.
        assertTrue(drawing.sameAs(field(field(d, "drawingView"), "floodImage")));
    }

    @Test
    public void eachStepZoomsToItsPathAndSkipEndsItEarly() throws Exception {
        // an outline as the screen finds it once decrypted into the cache: a wide path, a tall one, a third
        try (FileWriter out = new FileWriter(new File(app.getCacheDir(), "01.svg"))) {
            out.write("<svg><path d=\"M40 40 H120 V80 H40 Z\"/><path d=\"M200 160 H280 V300 H200 Z\"/>"
                    + "<path d=\"M10 250 H60 V300 H10 Z\"/></svg>");
        }
        // learn(0) shows the outline written above, so the first picture reads the cache file
        // 01.svg.
        SvgActivity a = learn(0);
        ActivitySvgBinding b = field(a, "binding");
        View panel = field(a, "drawingPanel"), sheet = b.zoomlayout.getChildAt(0);
        // The sheet width w is the basis of every expected scale below.
        int w = sheet.getWidth();
        b.btnDrawNext.performClick();                                  // (idling would play the whole step)
        assertEquals(View.VISIBLE, b.btnSkip.getVisibility());         // running: Skip instead of Next, no tracing
        assertEquals(View.GONE, b.btnDrawNext.getVisibility());
        assertFalse(panel.isEnabled());
        assertEquals(w / 80f, sheet.getScaleX(), 1e-3);                // its top left corner at the origin, its width filling the sheet's
        // The first path spans x 40..120 and y 40..80, so it is 80 wide and 40 tall. The scale is
        // therefore w/80 and both offsets are -40·w/80; with w=800 that gives a scale of 10 and
        // offsets of -400.
        assertEquals(-40 * w / 80f, sheet.getTranslationX(), 1e-3);
        assertEquals(-40 * w / 80f, sheet.getTranslationY(), 1e-3);
        b.btnSkip.performClick();
        assertTrue(panel.isEnabled());
        assertEquals(View.GONE, b.btnSkip.getVisibility());
        // A trace inside the first path before the second step begins.
        stroke(panel, 50, 60, 110, 60);
        b.btnDrawNext.performClick();
        assertFalse(panel.isEnabled());
        float z = w / 140f;                                            // the second path is taller than wide: its height
        assertEquals(z, sheet.getScaleY(), 1e-3);
        // The second path spans x 200..280 and y 160..300, which is 140 tall. So z=w/140 and the
        // offsets are -200z and -160z; with w=700, z=5 and the offsets are -1000 and -800.
        assertEquals(-200 * z, sheet.getTranslationX(), 1e-2);
        assertEquals(-160 * z, sheet.getTranslationY(), 1e-2);
        idle(600);                                                     // the step ends by itself
        assertTrue(panel.isEnabled());
        assertEquals(View.VISIBLE, b.pathdrawing.getVisibility());     // the outline so far stays to be traced
        // (240,160) lies on the second path's top edge and (80,40) on the first path's, so both
        // outlines are drawn together.
        assertEquals(Color.BLACK, shot(sheet).getPixel(240, 160));
        assertEquals(Color.BLACK, shot(sheet).getPixel(80, 40));
    }
}
