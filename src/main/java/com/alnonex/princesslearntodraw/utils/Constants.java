package com.alnonex.princesslearntodraw.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.alnonex.princesslearntodraw.R;
import com.github.cirorizzo.JealousSky;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keys for settings and extras, the palette, and helpers for rating, sharing and saving images.
 */
public class Constants {

    // SharedPreferences keys
    public static final String VERSION = "version";
    public static final String ACCEPTPRIVACY = "accept_privacy";
    public static final String APP_SOUND = "app_sound";

    // Intent extra keys
    public static final String ViewToDisplay = "view_to_display";
    public static final String ImageStoreId = "image_store_id";
    public static final String svg = "svg";
    public static final String thumb = "thumb";

    private static final String FILE_PROVIDER = "com.alnonex.princesslearntodraw.fileprovider";

    /**
     * Palette, as Color.parseColor strings. The drawing screen starts on index 0 (red) and the
     * guided screen on index 1 (black).
     */
    public static String[] colors = {"#FF0000", "#000000", "#FF9800", "#FFEB3B", "#8BC34A", "#4CAF50",
            "#00BCD4", "#2196F3", "#3F51B5", "#9C27B0", "#E91E63", "#795548"};

    /**
     * Opens the app's store page, or its web page when nothing handles market: links.
     */
    public static void rateUs(Activity activity) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        activity.startActivity(intent);
    }

    public static void shareText(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /**
     * The app's private folder for saved drawings, created when missing.
     */
    public static File getInternalPath(Context context) {
        File dir = new File(context.getFilesDir(), "drawings");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The view drawn into a bitmap of its own size. The view must be laid out.
     */
    public static Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return createBitmapFromView(view);
    }

    /**
     * Writes the bitmap as a PNG. A write error is only printed; the file is returned either way.
     */
    public static File saveBitmapAtLocation(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Hands the two key parts to JealousSky as they are.
     */
    public static void getOriginalKey(JealousSky jealousSky, String password, String salt) {
        jealousSky.initialize(password, salt);
    }

    /**
     * Adds the image to the device's pictures and tells the user.
     */
    public static void saveBitmapToGallery(Activity activity, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "princess_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(activity, R.string.saved_to_gallery, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the bitmap as a PNG from the cache through the FileProvider. With a package name the
     * intent goes to that app only (or the user is told it is not installed); with null the user
     * picks an app from a chooser.
     */
    public static void shareBitmap(Activity activity, Bitmap bitmap, String text, String packageName, String chooserTitle) {
        File dir = new File(activity.getCacheDir(), "shared");
        dir.mkdirs();
        File file = saveBitmapAtLocation(bitmap, new File(dir, "share.png"));
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
            return;
        }
        intent.setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
