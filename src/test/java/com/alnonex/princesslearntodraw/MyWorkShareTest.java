/*
 * Robolectric tests of the saved-drawings list (My Work) and of the share screen. The helpers
 * build state in order: colouring opens the picture list, save colours a picture with storage
 * allowed and returns the share screen, and myWork repeats that n times before going Home and
 * opening My Work. Saved records live in the app's ObjectBox store and are read back newest first,
 * to match row order. Gallery saves are checked through a shadow content resolver whose insert
 * lands on a fixed row with a registered output stream. Share buttons are checked through the
 * intents they start once package resolution is faked.
 */
package com.alnonex.princesslearntodraw;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.alnonex.princesslearntodraw.application.AppClass;
import com.alnonex.princesslearntodraw.entity.ImageDb;
import com.alnonex.princesslearntodraw.entity.ImageDb_;
import com.alnonex.princesslearntodraw.main.DisplayActivity;
import com.alnonex.princesslearntodraw.main.DrawingActivity;
import com.alnonex.princesslearntodraw.main.MainActivity;
import com.alnonex.princesslearntodraw.main.MyWorkActivity;
import com.alnonex.princesslearntodraw.main.ShareActivity;
import com.alnonex.princesslearntodraw.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.objectbox.Box;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyWorkShareTest extends ScreenDriver {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The row the shadow resolver hands back for the first gallery insert; gallery sets the id
     * counter so that the insert lands here.
     */
    private static final Uri GALLERY_ROW = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");

    /**
     * The ImageDb box from the app's store, fetched on each call so counts reflect deletes.
     */
    private Box<ImageDb> box() {
        return ((AppClass) app).getBoxStore().boxFor(ImageDb.class);
    }

    /**
     * Records by descending timestamp, the order the My Work list is expected to show.
     */
    private List<ImageDb> newestFirst() {
        return box().query().orderDesc(ImageDb_.timestamp).build().find();
    }

    /**
     * Clicks a view, then runs 300 ms of main-looper work so posted tasks and animations finish
     * before the next check.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(300);
    }

    private static View row(Activity a, int list, int i) {
        // Idles first so the list has laid out; findViewHolderForAdapterPosition returns null for
        // a position without a laid-out holder, and that would fail here.
        idle(300);
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(i).itemView;
    }

    private DisplayActivity colouring() throws Exception {
        tap(mainMenu(), R.id.tvColor);
        return next(DisplayActivity.class);
    }

    /** Picture {@code pic} of the list, storage allowed, Done: the share screen of the fresh save. */
    private ShareActivity save(DisplayActivity list, int pic) throws Exception {
        row(list, R.id.rvCategory, pic).performClick();
        DrawingActivity drawing = next(DrawingActivity.class);
        // Gives the drawing screen time to load the picture.
        idle(500);
        // The permission is granted before Done, since without it Done keeps the drawing screen
        // open.
        shadowOf(app).grantPermissions(WRITE);
        tap(drawing, R.id.ivDone);
        return next(ShareActivity.class);
    }

    /** Saves {@code n} drawings, then Home and My Work. */
    private MyWorkActivity myWork(int n) throws Exception {
        DisplayActivity list = colouring();
        // n must be at least 1: with n of 0, share stays null and the Home tap fails. The same
        // list screen is reused, and round i saves picture i.
        ShareActivity share = null;
        for (int i = 0; i < n; i++) {
            share = save(list, i);
        }
        // Home from the last share screen, then My Work from the fresh menu.
        tap(share, R.id.ivHome);
        tap(next(MainActivity.class), R.id.tvMyWork);
        return next(MyWorkActivity.class);
    }

    /** The row's More button, then one item of its popup menu. */
    private static void menu(MyWorkActivity w, int i, int item) {
        row(w, R.id.rvMyWork, i).findViewById(R.id.ivMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the chosen item, as a user's pick would
        // trigger it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle(300);
    }

    private static void answer(int button) {
        // Clicks the given button of the newest dialog, for example AlertDialog.BUTTON_POSITIVE to
        // confirm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(300);
    }

    private static ShadowContentResolver gallery(Activity a, OutputStream out) {
        ShadowContentResolver cr = shadowOf(a.getContentResolver());
        // With the counter at 0, the app's next insert is given row 1, which is GALLERY_ROW, so
        // the bytes it writes to that row collect in out.
        cr.setNextDatabaseIdForInserts(0);
        cr.registerOutputStream(GALLERY_ROW, out);
        return cr;
    }

    private void assertInGallery(ShadowContentResolver cr, ByteArrayOutputStream out, String path) {
        // Exactly one insert, into external images, typed as PNG.
        assertEquals(1, cr.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cr.getInsertStatements().get(0).getUri());
        assertEquals("image/png", cr.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        byte[] png = out.toByteArray();
        // The bytes written decode to the same bitmap as the saved file at path.
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(BitmapFactory.decodeFile(path)));
        assertEquals(app.getString(R.string.saved_to_gallery), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myWorkListsNewestFirstAndTapOpensShare() throws Exception {
        // Two saves give two records; row i is matched to the i-th newest record through the file
        // extra.
        MyWorkActivity w = myWork(2);
        List<ImageDb> records = newestFirst();
        assertEquals(2, ((RecyclerView) w.findViewById(R.id.rvMyWork)).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            row(w, R.id.rvMyWork, i).performClick();
            ShareActivity s = next(ShareActivity.class);
            assertEquals(records.get(i).getImagePath(), s.getIntent().getStringExtra("file"));
            assertNotNull(((ImageView) s.findViewById(R.id.ivImage)).getDrawable());
        }
        // Back finishes My Work.
        tap(w, R.id.ivBack);
        assertTrue(w.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesOnlyThatRecordAndRow() throws Exception {
        MyWorkActivity w = myWork(2);
        // Newest first, so row 1 is the older record and row 0 the newer one.
        ImageDb newer = newestFirst().get(0);
        menu(w, 1, R.id.menu_delete);
        // Cancelling keeps both records.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, box().count());
        menu(w, 1, R.id.menu_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, box().count());
        // Only the older record went; the one left is the newer record, now the sole row.
        assertEquals(newer.getId(), box().getAll().get(0).getId());
        assertEquals(1, ((RecyclerView) w.findViewById(R.id.rvMyWork)).getAdapter().getItemCount());
        row(w, R.id.rvMyWork, 0).performClick();
        assertEquals(newer.getImagePath(), next(ShareActivity.class).getIntent().getStringExtra("file"));
    }

    @Test
    public void editOpensDrawingOnTheRecord() throws Exception {
        MyWorkActivity w = myWork(2);
        ImageDb older = newestFirst().get(1);
        menu(w, 1, R.id.menu_edit);
        DrawingActivity drawing = next(DrawingActivity.class);
        // The record id travels as the ImageStoreId extra, and the drawing screen loads that
        // record into imageDb.
        assertEquals(older.getId(), drawing.getIntent().getLongExtra(Constants.ImageStoreId, 0));
        assertEquals(older.getId(), ((ImageDb) field(drawing, "imageDb")).getId());
    }

    @Test
    public void saveToGalleryFromMyWorkNeedsPermission() throws Exception {
        MyWorkActivity w = myWork(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowContentResolver cr = gallery(w, out);
        // With the permission denied, the save records no insert.
        shadowOf(app).denyPermissions(WRITE);
        menu(w, 0, R.id.menu_save);
        assertEquals(0, cr.getInsertStatements().size());
        shadowOf(app).grantPermissions(WRITE);
        // The later check expects one insert in all, so the denied attempt left none.
        menu(w, 0, R.id.menu_save);
        assertInGallery(cr, out, box().getAll().get(0).getImagePath());
    }

    @Test
    public void shareScreenOfFreshSaveSavesGoesHomeAndBack() throws Exception {
        ShareActivity s = save(colouring(), 0);
        // A single save, so the only record is the fresh one.
        String path = box().getAll().get(0).getImagePath();
        assertEquals(path, s.getIntent().getStringExtra("file"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowContentResolver cr = gallery(s, out);
        tap(s, R.id.tvSave);
        assertInGallery(cr, out, path);
        tap(s, R.id.ivHome);
        // Home clears the task. peekNextStartedActivity leaves the intent queued, so next can
        // still start the menu from it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                shadowOf(app).peekNextStartedActivity().getFlags());
        next(MainActivity.class);
        tap(s, R.id.ivBack);
        assertTrue(s.isFinishing());
    }

    @Test
    public void shareButtonsSendTheImageToTheirAppOrAChooser() throws Exception {
        MyWorkActivity w = myWork(1);
        String path = box().getAll().get(0).getImagePath();
        row(w, R.id.rvMyWork, 0).performClick();
        ShareActivity s = next(ShareActivity.class);
        // Creates the FileProvider from its manifest entry, so the content URI in EXTRA_STREAM can
        // be opened below.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider("com.alnonex.princesslearntodraw.fileprovider", PackageManager.GET_META_DATA));
        int[] buttons = {R.id.ivFacebook, R.id.ivGoolge, R.id.ivWhatsapp, R.id.ivInstagram, R.id.ivTwitter, R.id.ivMore};
        // apps lines up with buttons index by index; the null for More selects the chooser path.
        String[] apps = {"com.facebook.katana", "com.google.android.apps.plus", "com.whatsapp",
                "com.instagram.android", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            Intent send;
            if (apps[i] != null) {
                // Toasts are cleared so the check below sees only this tap's toast.
                ShadowToast.reset();
                tap(s, buttons[i]);
                // With no activity for the app's package, the tap starts nothing and shows a toast
                // instead.
                assertNull(shadowOf(app).getNextStartedActivity());
                assertEquals(app.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());
                ResolveInfo info = new ResolveInfo();
                info.activityInfo = new ActivityInfo();
                info.activityInfo.packageName = apps[i];
                info.activityInfo.name = apps[i] + ".Share";
                // Registers an activity for a PNG ACTION_SEND aimed at that package, so the second
                // tap finds it and starts it there.
                shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                        new Intent(Intent.ACTION_SEND).setType("image/png").setPackage(apps[i]), info);
                tap(s, buttons[i]);
                send = shadowOf(app).getNextStartedActivity();
                assertEquals(apps[i], send.getPackage());
            } else {
                tap(s, buttons[i]);
                Intent chooser = shadowOf(app).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                // More wraps the send intent in a chooser.
                send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(app.getString(R.string.shareText), send.getStringExtra(Intent.EXTRA_TEXT));
            // Every path sends the share text and a stream that decodes to the saved picture.
            try (InputStream in = app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
                assertTrue(BitmapFactory.decodeStream(in).sameAs(BitmapFactory.decodeFile(path)));
            }
        }
    }
}
