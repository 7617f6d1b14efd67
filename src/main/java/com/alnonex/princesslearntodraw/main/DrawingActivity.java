/*
 * Hosts the coloring canvas. onCreate makes the panel a square of screen width, loads the ImageDb
 * record named by ImageStoreId, and passes appClass's temp bitmap to setImageBitmap.
 * setImageBitmap posts the creation of the DrawingView. Tool buttons set the view's drawing type
 * and hide that tool's indicator, and color picks tint the tool icons and the paint. Done asks for
 * storage permission and then shows an interstitial. The ad-close callback registered in onResume
 * calls saveImage, which stacks three layers into a PNG, records the file paths in ImageDb and
 * opens ShareActivity.
 */
package com.alnonex.princesslearntodraw.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.adapter.AdapterColor;
import com.alnonex.princesslearntodraw.adapter.ShapesAdapter;
import com.alnonex.princesslearntodraw.customview.DrawingView;
import com.alnonex.princesslearntodraw.databinding.ActivityDrawingBinding;
import com.alnonex.princesslearntodraw.entity.ImageDb;
import com.alnonex.princesslearntodraw.entity.ImageDb_;
import com.alnonex.princesslearntodraw.listner.AdapterOnClick;
import com.alnonex.princesslearntodraw.listner.onClickSvg;
import com.alnonex.princesslearntodraw.listner.onFullAdClick;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.SoundPlayer;
import com.alnonex.princesslearntodraw.zoom.onClickSketch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class DrawingActivity extends BaseActivity implements View.OnClickListener, onFullAdClick, onClickSvg, onClickSketch {

    ActivityDrawingBinding binding;
    /**
     * Stroke layer; saveImage captures it as the middle of the three stacked layers.
     */
    DrawingView drawingView;
    Bundle bundle;
    /**
     * Source image scaled to a screen-width square; new work floods it directly and edited work
     * shows it as the bottom preview.
     */
    Bitmap bitmap;
    /**
     * File names in the assets svg folder; for new work saveImage indexes it by the Constants.svg
     * position.
     */
    String[] svgList;

    /**
     * Record being edited, or null for new work; saveImage creates one when null and keeps it, so
     * a later save rewrites the same record.
     */
    ImageDb imageDb;

    ShapesAdapter shapesAdapter;
    AdapterColor adapterColor;
    boolean isSecondTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_drawing);
        // Index 0 of getScreenSize is used for both width and height, so the panel is square.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.drawingPanelLayout.getLayoutParams();
        params.width = getScreenSize()[0];
        params.height = getScreenSize()[0];
        binding.drawingPanelLayout.setLayoutParams(params);

        bundle = getIntent().getExtras();

        try {
            this.svgList = getAssets().list("svg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An id of 0 means no saved record; otherwise findFirst gives the matching record or null.
        long imageStoreId = bundle.getLong(Constants.ImageStoreId, 0L);
        if (imageStoreId != 0L) {
            imageDb = imageBox.query().equal(ImageDb_.id, imageStoreId).build().findFirst();
        }
        // The temp bitmap was set by the launching screen just before this activity started.
        setImageBitmap(appClass.getTempBitmap());
        binding.ivReset.setOnClickListener(this);
        binding.ivUndo.setOnClickListener(this);
        binding.ivRedo.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivDone.setOnClickListener(this);
        binding.rlCrayon.setOnClickListener(this);
        binding.rlErase.setOnClickListener(this);
        binding.rlPencil.setOnClickListener(this);
        binding.rlSketchpen.setOnClickListener(this);
        binding.rlSticker.setOnClickListener(this);
        binding.rlBucket.setOnClickListener(this);
        shapesAdapter = new ShapesAdapter(activity, this);
        binding.rvShapes.setAdapter(shapesAdapter);

        adapterColor = new AdapterColor(activity);
        binding.rvColor.setAdapter(adapterColor);
        // Only highlights the first swatch; the starting paint color, red, is set in the setup
        // posted by setImageBitmap.
        adapterColor.selectPosition(0);
        adapterColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean locked) {
                // Each pick parses the string with Color.parseColor, for example "#FF0000"; a
                // malformed string throws IllegalArgumentException, and the locked flag is ignored
                // here.
                binding.ivCrayon.setColorFilter(Color.parseColor(color));

                binding.ivSketchpen.setColorFilter(Color.parseColor(color));
                binding.ivPencil.setColorFilter(Color.parseColor(color));
                binding.ivBucket.setColorFilter(Color.parseColor(color));

                drawingView.setColors(Color.parseColor(color));

                adapterColor.selectPosition(position);
            }
        });

        // Makes this activity the zoom engine's sketch listener so the engine can call
        // invalidateSketch.
        binding.sketchContainer.getEngine().setmOnClickSketch(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
        // Registering on each resume makes this screen receive the next ad-close event, and that
        // event is what triggers saveImage.
        appClass.setFullAdCloseCallback(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so only the dialog's yes button finishes the
        // activity.
        new AlertDialog.Builder(activity).setTitle(getString(R.string.discardchanges)).setMessage(getString(R.string.backmessage))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Sizes the save layout to the same square, then posts the view setup to the UI thread so it
     * runs after onCreate returns.
     */
    void setImageBitmap(final Bitmap bmp) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.saveLayout.getLayoutParams();
        params.width = getScreenSize()[0];
        params.height = getScreenSize()[0];
        binding.saveLayout.setLayoutParams(params);
        binding.saveLayout.invalidate();
        binding.drawingPanelLayout.post(new Runnable() {
            @Override
            public void run() {
                drawingView = new DrawingView(activity);
                drawingView.setType(DrawingView.SKETCH_PEN);
                binding.drawingPanelLayout.addView(drawingView);
                // Starts on a hardware layer; choosing the pencil switches it to software.
                drawingView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Scaled to width by width with filtering off, so a non-square source is
                // stretched.
                bitmap = Bitmap.createScaledBitmap(bmp, getScreenSize()[0], getScreenSize()[0], false);
                drawingView.setColors(Color.RED);

                binding.ivCrayon.setColorFilter(Color.RED);
                binding.ivSketchpen.setColorFilter(Color.RED);
                binding.ivPencil.setColorFilter(Color.RED);
                binding.ivBucket.setColorFilter(Color.RED);

                // A default sticker shape is loaded so the sticker tool has something to place
                // before any shape is picked.
                drawingView.setShapeBitmap(getBitmapFromAsset("shapesuse/01.png"));
                // When editing, the stored line art becomes the flood image and the top layer, and
                // the scaled saved composite shows underneath.
                if (imageDb != null) {
                    Bitmap bitmapimg = BitmapFactory.decodeFile(imageDb.getDrawingPath());
                    bitmapimg = Bitmap.createScaledBitmap(bitmapimg, getScreenSize()[0], getScreenSize()[0], false);
                    drawingView.setFloodImage(bitmapimg);
                    binding.ivDrawing.setImageBitmap(bitmapimg);
                    binding.ivPreviousimage.setImageBitmap(bitmap);
                } else {
                    // For new work the flood image is the scaled source, while both image views
                    // show the unscaled bitmap.
                    drawingView.setFloodImage(bitmap);
                    binding.ivDrawing.setImageBitmap(bmp);
                    binding.ivPreviousimage.setImageBitmap(bmp);
                }
                // This programmatic click selects the sketch pen, and as the first onClick it
                // plays no sound.
                binding.rlSketchpen.performClick();
            }
        });
    }

    public void saveImage() {
        // File name is the current time in milliseconds plus ".png" in the internal path.
        File file = new File(Constants.getInternalPath(activity), System.currentTimeMillis() + ".png");
        Bitmap drawingPanel = Constants.createBitmapFromView(drawingView);
        Bitmap previousImage = Constants.createBitmapFromView(binding.ivPreviousimage);
        Bitmap drawing = Constants.createBitmapFromView(binding.ivDrawing);
        // Canvas size comes from the stroke layer; the layers are drawn bottom to top: previous
        // image, strokes, then line art, so the outlines stay above the color.
        Bitmap scrapBitmap = Bitmap.createBitmap(drawingPanel.getWidth(), drawingPanel.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scrapBitmap);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(previousImage, matrix, null);
        canvas.drawBitmap(drawingPanel, new Matrix(), null);
        canvas.drawBitmap(drawing, new Matrix(), null);

        Constants.saveBitmapAtLocation(scrapBitmap, file);

        String drawingPath = null;
        // The existing record is first written inactive, then rewritten active below; both puts
        // use the same object and id, and its drawing path is reused, so the line art is not saved
        // again.
        if (imageDb != null) {
            imageDb.setActive(false);
            imageBox.put(imageDb);
            drawingPath = imageDb.getDrawingPath();
        }
        // New work is named from svgList at the position DisplayActivity put in the bundle.
        String svgName = imageDb != null ? imageDb.getSvgId() : svgList[bundle.getInt(Constants.svg)];
        Bundle b = new Bundle();
        b.putString("file", file.getAbsolutePath());

        // Second file, written only when there is no drawing path to reuse.
        File drawfile = new File(Constants.getInternalPath(activity), System.currentTimeMillis() + ".png");

        if (imageDb == null) {
            imageDb = new ImageDb();
            imageDb.setSvgId(svgName);
            imageDb.setActive(true);
        }
        imageDb.setActive(true);
        if (drawingPath != null) {
            imageDb.setDrawingPath(drawingPath);
        } else {
            // Saves the unpainted temp bitmap as the line art, so a later edit can reload it
            // through the drawing path.
            imageDb.setDrawingPath(Constants.saveBitmapAtLocation(appClass.getTempBitmap(), drawfile).getAbsolutePath());
        }
        imageDb.setImagePath(file.getAbsolutePath());
        imageDb.setTimestamp(System.currentTimeMillis());

        // put writes the record, whether it is new or already stored.
        imageBox.put(imageDb);

        // ShareActivity receives the composite PNG's path under the "file" key.
        startActivity(new Intent(activity, ShareActivity.class).putExtras(b));
    }

    /**
     * Returns null for a missing or undecodable asset; the IOException is swallowed.
     */
    public Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();

        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        // the first click is the programmatic one during setup and plays no sound
        if (isSecondTime) {
            SoundPlayer.playSound(activity, R.raw.click);
        } else {
            isSecondTime = true;
        }
        // Every click hides the shape list; only the sticker tool shows it again.
        binding.rvShapes.setVisibility(View.GONE);
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.rlPencil:
                // Only the pencil changes the layer type; the other tools leave it as it is.
                drawingView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                drawingView.setType(DrawingView.PENCIL);
                selected(binding.viewPencil);
                break;

            case R.id.ivDone:
                // Saving does not happen here; it runs once permission is granted and the
                // interstitial closes.
                onAskPermissionGallery();
                break;
            case R.id.ivReset:
                drawingView.reset();
                break;
            case R.id.ivUndo:
                drawingView.undo();
                break;
            case R.id.ivRedo:
                drawingView.redo();
                break;
            case R.id.rlErase:
                drawingView.setType(DrawingView.ERASER);
                selected(binding.viewEraser);
                break;
            case R.id.rlCrayon:
                drawingView.setType(DrawingView.CRAYON);
                selected(binding.viewCrayon);
                break;

            case R.id.rlSketchpen:
                drawingView.setType(DrawingView.SKETCH_PEN);
                selected(binding.viewSketchpen);
                break;
            case R.id.rlSticker:
                binding.rvShapes.setVisibility(View.VISIBLE);
                drawingView.setType(DrawingView.STICKER);
                selected(binding.viewSticker);
                break;
            case R.id.rlBucket:
                drawingView.setType(DrawingView.BUCKET);
                selected(binding.viewBucket);
                break;
        }
    }

    void selected(View view) {
        binding.viewPencil.setVisibility(View.VISIBLE);
        binding.viewEraser.setVisibility(View.VISIBLE);
        binding.viewCrayon.setVisibility(View.VISIBLE);
        binding.viewSketchpen.setVisibility(View.VISIBLE);
        binding.viewSticker.setVisibility(View.VISIBLE);
        binding.viewBucket.setVisibility(View.VISIBLE);
        // The chosen tool's indicator is the one hidden, so exactly one of the six is gone after
        // each call.
        view.setVisibility(View.GONE);
    }

    private void onAskPermissionGallery() {
        new PermissionWrapper.Builder(activity).addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale("Need to Access Storage to save Image.").addPermissionsGoSettings(true).addRequestPermissionsCallBack(
                new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // A denial does nothing, so nothing is saved.
                        appClass.showInterstitialAd(activity);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                }).build().request();
    }

    @Override
    public void onAdClose() {
        // Reached through the callback registered in onResume after the interstitial shown on
        // Done.
        saveImage();
    }

    @Override
    public void onVideoAdsCloseWithoutReward() {

    }

    @Override
    public void onSVGClick(int position, String thumb, String name, ImageDb image) {
        // Picks from ShapesAdapter pass an asset path as thumb, and that image becomes the sticker
        // shape.
        shapesAdapter.setSelectedPos(position);
        drawingView.setShapeBitmap(getBitmapFromAsset(thumb));
    }

    @Override
    public void invalidateSketch() {
        // drawingView stays null until the setup posted in setImageBitmap has run.
        if (drawingView != null) {
            drawingView.resetMPath();
        }
    }
}
