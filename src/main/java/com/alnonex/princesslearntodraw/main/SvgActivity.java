/*
 * Runs a guided drawing lesson. It decrypts a bundled SVG from assets into the cache and plays its
 * paths one step at a time in a PathDrawingView, while the user traces each step on a DrawingPanel
 * inside a zoomable layout. The Next button, the animator callbacks isRunning and isStopped, and
 * onTouchUp work as a loop: start or advance the animation, allow drawing once it stops, and show
 * Next again only after a stroke is lifted. Done shows an interstitial ad, and the ad's close
 * callback saves the panel as a bitmap and opens DrawingActivity with the same extras.
 */
package com.alnonex.princesslearntodraw.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.martin.pdmaster.PathDrawingView;
import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.adapter.AdapterColor;
import com.alnonex.princesslearntodraw.databinding.ActivitySvgBinding;
import com.alnonex.princesslearntodraw.listner.AdapterOnClick;
import com.alnonex.princesslearntodraw.listner.onFullAdClick;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.zoom.DrawingPanel;
import com.alnonex.princesslearntodraw.zoom.controllAnim;
import com.alnonex.princesslearntodraw.zoom.onTouchCallBack;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class SvgActivity extends BaseActivity implements controllAnim, View.OnClickListener, onTouchCallBack, onFullAdClick {
    /**
     * Drawing board
     */
    DrawingPanel drawingPanel;
    ActivitySvgBinding binding;
    /**
     * isDrawExecuted is set by isStopped and cleared by the next onTouchUp. isfirsttime stays
     * false until the first Next press and decides whether that press starts the animation or
     * advances it.
     */
    boolean isDrawExecuted, isfirsttime;

    /**
     * Bounds of the path step just drawn. They are re-read after every Next press and drive
     * zoom().
     */
    Rect rect;
    AdapterColor colorAdapter;
    /**
     * The paintbrush used to draw the user's strokes
     */
    Paint mPaint;
    /**
     * Asset names under "svg". The Constants.svg extra is an index into this array.
     */
    String[] svgList;
    /**
     * Intent extras for this lesson. They are passed on unchanged to DrawingActivity when the
     * picture is saved.
     */
    Bundle bundle;
    /**
     * Stays null until the first Next press, so Skip checks for null before using it.
     */
    PathDrawingView.AnimatorSetBuilder animatorSetBuilder;
    /**
     * Stroke width of the pencil brush
     */
    float currentThickness = 2F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_svg);
        binding.btnSkip.setAlpha(0.5f);
        try {
            svgList = getAssets().list("svg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.btnSkip.setEnabled(false);
        binding.btnSkip.setVisibility(View.GONE);
        binding.zoomlayout.setMaxZoom(4f, 0);
        binding.zoomlayout.setHasClickableChildren(true);
        bundle = getIntent().getExtras();
        // Both sides come from the screen width, so the outline and the drawing layer form the
        // same square. On a 1080x1920 screen, both views become 1080x1080.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.pathdrawing.getLayoutParams();
        params.width = getScreenSize()[0];
        params.height = getScreenSize()[0];
        binding.pathdrawing.setLayoutParams(params);
        binding.drawLayout.setLayoutParams(params);

        // Posted so the work runs after the zoom layout is laid out. setColor must run inside this
        // block because it needs drawingPanel to exist. Drawing stays disabled until the first
        // animation step stops.
        binding.zoomlayout.post(new Runnable() {
            @Override
            public void run() {
                final float scale = 0.7f;
                binding.zoomlayout.zoomTo(scale, false);
                drawingPanel = new DrawingPanel(activity);
                binding.drawLayout.addView(drawingPanel);
                binding.zoomlayout.setDrawingView(drawingPanel);
                drawingPanel.setEnabled(false);
                drawingPanel.onTouchCallBackListner(SvgActivity.this);
                setColor(Color.BLACK);
                checkButtons();
            }
        });
        Picasso.get().load(bundle.getString(Constants.thumb)).into(binding.ivThumb);

        // The asset is decrypted only when no cached copy exists, so later opens of the same
        // lesson read the cache file directly. Any exception, such as a missing asset list or a
        // failed decryption, is caught and printed, and no SVG is set.
        try (InputStream ims = getAssets().open("svg" + File.separator + svgList[bundle.getInt(Constants.svg)])) {
            String cachedPath = this.getCacheDir().getAbsolutePath() + File.separator + svgList[bundle.getInt(Constants.svg)];
            File cacheFile = new File(cachedPath);
            if (!cacheFile.exists()) {
                appClass.getJealousSky().decryptToFile(ims, cachedPath);
            }
            binding.pathdrawing.setSvgString(cachedPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.ivUndo.setOnClickListener(this);
        binding.btnDrawNext.setOnClickListener(this);
        binding.ivRedo.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.rlErase.setOnClickListener(this);
        binding.rlPencil.setOnClickListener(this);
        binding.ivDone.setOnClickListener(this);

        binding.ivPencil.setColorFilter(Color.BLACK);
        colorAdapter = new AdapterColor(activity);
        binding.rvColor.setAdapter(colorAdapter);
        colorAdapter.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int pos, String value, boolean isExtra) {
                // Highlights the chosen swatch, tints the pencil icon, and rebuilds the brush in
                // that colour. The hex string is parsed once for each use.
                colorAdapter.selectPosition(pos);
                binding.ivPencil.setColorFilter(Color.parseColor(value));
                setColor(Color.parseColor(value));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
        // Registered again on every resume so that closing a full-screen ad reports back to this
        // activity through onAdClose.
        appClass.setFullAdCloseCallback(this);
    }

    void setColor(int newColor) {
        // A fresh Paint is built each time, so the CLEAR transfer mode left by setErase never
        // carries over to the pencil.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(newColor);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setMaskFilter(null);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setDither(true);
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(currentThickness);
        drawingPanel.changePaint(mPaint);

    }

    @Override
    public int[] getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return new int[]{width, height};
    }

    public void zoom() {
        // The zoom factor is the layout child's size divided by the step's bounds. For a 1080-wide
        // child and a 270-wide step, newScaleX is 4.
        float newScaleX = binding.zoomlayout.getmChildRect().width() / rect.width(), newScaleY = binding.zoomlayout.getmChildRect().height() / rect.height();
        // Uses the ratio of the step's longer side, so the whole step fits. The bounds' top-left
        // corner is negated so it moves to the view origin.
        if (rect.width() > rect.height()) {
            binding.zoomlayout.getEngine().moveTo(newScaleX, rect.left * -1, rect.top * -1, true);
        } else {
            binding.zoomlayout.getEngine().moveTo(newScaleY, rect.left * -1, rect.top * -1, true);
        }
    }

    @Override
    public void isRunning() {
        // Turns off drawing while paths animate and swaps the Next button for Skip.
        drawingPanel.setEnabled(false);
        binding.btnDrawNext.setEnabled(false);
        binding.btnDrawNext.setAlpha(0.5f);
        binding.btnDrawNext.setVisibility(View.GONE);
        binding.btnSkip.setEnabled(true);
        binding.btnSkip.setAlpha(1f);
        binding.btnSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void isStopped() {
        // Turns drawing back on and marks the step as animated. Next stays hidden until onTouchUp
        // sees the user's first stroke.
        drawingPanel.setEnabled(true);
        isDrawExecuted = true;
        binding.btnSkip.setEnabled(false);
        binding.btnSkip.setAlpha(0.5f);
        binding.btnSkip.setVisibility(View.GONE);
    }


    /**
     * Switches the brush to an eraser that clears drawn pixels
     */
    void setErase() {
        // Transparent colour with CLEAR mode removes pixels under a 40-pixel stroke. The hardware
        // layer lets the cleared pixels show through instead of painting black.
        mPaint = new Paint();
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setAntiAlias(true);
        drawingPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mPaint.setStrokeWidth(40f);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        drawingPanel.changePaint(mPaint);
    }

    public void saveImage() {
        drawingPanel.invalidate();
        // Zooms back out before asking for storage access, ahead of capturing the panel.
        binding.zoomlayout.zoomTo(.8f, true);
        onAskPermissionGallery();
    }

    @Override
    public void onBackPressed() {
        // Only the positive button finishes the activity. Cancel just closes the dialog and keeps
        // the drawing.
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.discardchanges))
                .setMessage(getString(R.string.backmessage))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnDrawNext:
                if (!isfirsttime) {
                    isfirsttime = true;
                    binding.ivThumb.setVisibility(View.GONE);
                    animatorSetBuilder = binding.pathdrawing.getSequentialPathAnimator(this);
                    // Plays the first step with a 100 ms delay over 2000 ms, passing this activity
                    // as the controllAnim listener.
                    animatorSetBuilder.delay(100).duration(2000).start();
                    rect = binding.pathdrawing.getRect();
                    zoom();
                } else {
                    // Advances to the next path. The returned flag, saved here, is read later in
                    // the delayed runnable.
                    final boolean isFinished = animatorSetBuilder.nextDraw();
                    rect = binding.pathdrawing.getRect();
                    // Bounds at the origin reset the view to scale 1 at (0,0) instead of calling
                    // zoom().
                    if (rect.left == 0 && rect.top == 0) {
                        binding.zoomlayout.getEngine().moveTo(1, rect.left * -1, rect.top * -1, true);
                    } else {
                        zoom();
                    }
                    // After 500 ms, the outline is shown once every path has been drawn; it stays
                    // visible on every step before that too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinished) {
                                binding.pathdrawing.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 500);

                }
                break;
            case R.id.btnSkip:
                // Skip is only shown through isRunning, but the null check guards a press before
                // the first Next.
                if (animatorSetBuilder != null) {
                    animatorSetBuilder.skipAnimation();
                }
                break;
            case R.id.ivUndo:
                drawingPanel.undo();
                checkButtons();
                break;
            case R.id.ivRedo:
                drawingPanel.redo();
                checkButtons();
                break;
            case R.id.rlErase:
                binding.viewPencil.setVisibility(View.VISIBLE);
                binding.viewEraser.setVisibility(View.GONE);
                setErase();
                break;
            case R.id.rlPencil:
                binding.viewPencil.setVisibility(View.GONE);
                binding.viewEraser.setVisibility(View.VISIBLE);
                // Restores the pencil with the adapter's current colour, replacing the eraser
                // paint.
                setColor(colorAdapter.getColor());
                break;
            case R.id.ivDone:
                appClass.showInterstitialAd(activity);
                break;
        }
    }

    private void onAskPermissionGallery() {
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })
                .addPermissionRationale("Need to Access Storage to save Image.")
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        drawingPanel.invalidate();
                        // Captures the panel as a bitmap held by appClass; DrawingActivity is
                        // started only after this bitmap is stored.
                        appClass.setTempBitmap(Constants.getViewBitmap(drawingPanel));
                        startActivity(new Intent(activity, DrawingActivity.class).putExtras(bundle));
                    }

                    // On denial nothing happens, so the user stays on this screen with the drawing
                    // intact.
                    @Override
                    public void onDenied(String permission) {
                    }
                }).build().request();
    }


    void checkButtons() {
        // Each unavailable action is dimmed to half alpha and disabled, so undo and redo are never
        // pressed with nothing to apply.
        if (drawingPanel.isUndoAvailable()) {
            binding.ivUndo.setAlpha(1f);
            binding.ivUndo.setEnabled(true);
        } else {
            binding.ivUndo.setAlpha(.5f);
            binding.ivUndo.setEnabled(false);
        }
        if (drawingPanel.isRedoAvailable()) {
            binding.ivRedo.setAlpha(1f);
            binding.ivRedo.setEnabled(true);
        } else {
            binding.ivRedo.setAlpha(.5f);
            binding.ivRedo.setEnabled(false);
        }
    }

    @Override
    public void onTouchUp() {
        // Only the first lifted stroke after a finished animation shows Next again. The flag is
        // cleared so later strokes only refresh undo and redo.
        if (isDrawExecuted) {
            isDrawExecuted = false;
            binding.btnDrawNext.setVisibility(View.VISIBLE);
            binding.btnDrawNext.setText(getString(R.string.next));
            binding.btnDrawNext.setEnabled(true);
            binding.btnDrawNext.setAlpha(1f);
        }
        checkButtons();
    }

    @Override
    public void onTouchDown() {

    }

    @Override
    public void onVideoAdsCloseWithoutReward() {

    }

    @Override
    public void onAdClose() {
        // Saving starts only after the interstitial from the Done button closes.
        saveImage();
    }
}
