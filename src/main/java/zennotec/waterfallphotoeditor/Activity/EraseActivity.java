/*
 * Runs an erase screen over the shared default image, with two DrawingView layers stacked in
 * mainLayout: a green-tinted preview underneath and the editable image on top. The image is loaded
 * only after layout and scaled to the layout's size, and slider listeners turn SeekBar progress
 * into offset, radius and threshold values on the top view. Each mode button first clears the
 * highlight on all four mode items and hides both slider panels. It then sets up zoom, restore,
 * auto or manual by switching touch handling, drawing, the preview layer and the visible slider.
 * Saving publishes the top view's final bitmap through static fields and opens ImageActivity.
 */
package zennotec.waterfallphotoeditor.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import zennotec.waterfallphotoeditor.R;
import zennotec.waterfallphotoeditor.Sabfile.DrawingView;

import unnamed.AppConstants;
import unnamed.BitmapScaler;
import unnamed.ZoomTouchListener;

public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set on save from drawView.getFinalBitmap(); it is static so it stays reachable after this
     * activity finishes and the next screen starts.
     */
    public static Bitmap resultBitmap;
    /**
     * Becomes true on save and is never set back to false in this class.
     */
    public static boolean saved;
    /**
     * Bottom panel that slides up each time restore, auto or manual is chosen.
     */
    private FrameLayout overlayLayer;
    private DrawingView drawView;
    /**
     * Holds a tinted copy of the image placed under drawView; it is visible only in restore mode.
     */
    private DrawingView previewView;
    private RelativeLayout mainLayout;
    private ImageView backButton;
    private ImageView saveButton;
    private ImageView restoreIcon;
    private ImageView zoomIcon;
    private ImageView autoIcon;
    private ImageView manualIcon;
    public LinearLayout restoreButton;
    public LinearLayout zoomButton;
    public LinearLayout autoButton;
    public LinearLayout manualButton;
    private TextView zoomLabel;
    private TextView restoreLabel;
    private TextView autoLabel;
    private TextView manualLabel;
    private ImageView undoButton;
    private ImageView redoButton;
    private LinearLayout thresholdLayout;
    private SeekBar radiusSeekBar;
    private SeekBar thresholdSeekBar;
    private SeekBar offsetSeekBar;
    private SeekBar autoOffsetSeekBar;
    private LinearLayout offsetLayout;

    /**
     * Needs mainLayout to be measured already, since its width and height are the target size for
     * scaling. It resets both layers, the sliders and the layout scale, so it leaves the screen in
     * a fresh state.
     */
    @SuppressLint({"WrongConstant"})
    private void loadBitmap(Bitmap originalBitmap) {
        Bitmap resizedBitmap = BitmapScaler.scale(originalBitmap, this.mainLayout.getWidth(), this.mainLayout.getHeight());
        this.drawView.setImageBitmap(resizedBitmap);
        // The preview gets its own tinted copy made at load time, so later edits to drawView do
        // not change it.
        this.previewView.setImageBitmap(createTintedBitmap(resizedBitmap));
        this.drawView.setDrawingEnabled(false);
        this.drawView.setMODE(0);
        this.drawView.invalidate();
        // The listeners attached in initViews apply these values whenever the progress changes.
        // 500 gives an offset of 500 - 300 = 200, 18 gives a radius of 18 + 10 = 28, and 20 gives
        // a threshold of 20 + 10 = 30.
        this.offsetSeekBar.setProgress(500);
        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);
        RelativeLayout parentRelative = findViewById(R.id.main_rel_parent);
        // Pins the parent to the size it already has from layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentRelative.getWidth(), parentRelative.getHeight());
        // Clearing first stops a repeated load from stacking extra layers. The preview is added
        // before drawView, so drawView is drawn on top and gets touches first.
        this.mainLayout.removeAllViews();
        // Resets any scale left on the layout so the new image starts unscaled.
        this.mainLayout.setScaleX(1.0f);
        this.mainLayout.setScaleY(1.0f);
        this.mainLayout.addView(this.previewView);
        this.mainLayout.addView(this.drawView);
        parentRelative.setLayoutParams(params);
        this.previewView.setMODE(5);
        this.previewView.setDrawingEnabled(false);
        this.drawView.invalidate();
        this.previewView.setVisibility(View.GONE);
    }

    /**
     * Posted to mainLayout from initViews so it runs after onCreate, once the layout has sizes for
     * loadBitmap to scale to.
     */
    class InitialBitmapLoader implements Runnable {
        @Override
        public void run() {
            loadBitmap(AppConstants.defaultImage);
        }
    }

    /**
     * Shared by both offset sliders; progress p maps to offset p - 300, so progress 0 gives -300
     * and 300 gives 0. The mode buttons apply the inverse, getOffset() + 300, when they show a
     * slider.
     */
    class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // progress is shifted by 300 so the offset can be negative
            EraseActivity.this.drawView.setOffset(progress - 300);
            EraseActivity.this.drawView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Adds 10 to the progress, so the radius is at least 10 even at progress 0.
     */
    class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EraseActivity.this.drawView.setRadius(progress + 10);
            EraseActivity.this.drawView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Uses the same +10 shift as the radius, so progress 0 gives a threshold of 10.
     */
    class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EraseActivity.this.drawView.setThreshold(seekBar.getProgress() + 10);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Order matters here. Both DrawingViews must exist before any click or the posted load uses
     * them. Every icon, label and overlayLayer must be looked up before resetIconColors and the
     * final performClick, which read them.
     */
    private void initViews() {
        this.drawView = new DrawingView(this);
        this.previewView = new DrawingView(this);
        this.backButton = findViewById(R.id.iv_Back);
        this.backButton.setOnClickListener(this);
        this.saveButton = findViewById(R.id.iv_save_erase);
        this.saveButton.setOnClickListener(this);
        this.zoomButton = findViewById(R.id.iv_Zoom);
        this.zoomButton.setOnClickListener(this);
        this.restoreButton = findViewById(R.id.iv_Restore);
        this.restoreButton.setOnClickListener(this);
        this.autoButton = findViewById(R.id.iv_Auto);
        this.autoButton.setOnClickListener(this);
        this.manualButton = findViewById(R.id.iv_Manual);
        this.manualButton.setOnClickListener(this);
        this.redoButton = findViewById(R.id.iv_Redo);
        this.redoButton.setOnClickListener(this);
        this.undoButton = findViewById(R.id.iv_Undo);
        this.undoButton.setOnClickListener(this);
        this.offsetLayout = findViewById(R.id.lay_offset_seek);
        this.radiusSeekBar = findViewById(R.id.radius_seekbar);
        this.offsetSeekBar = findViewById(R.id.offset_seekbar);
        this.thresholdLayout = findViewById(R.id.lay_threshold_seek);
        this.thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        this.autoOffsetSeekBar = findViewById(R.id.offset_seekbar1);
        OffsetSeekListener offsetListener = new OffsetSeekListener();
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.mainLayout = findViewById(R.id.main_rel);
        // Deferred because mainLayout has no measured size yet while onCreate is running.
        this.mainLayout.post(new InitialBitmapLoader());
        this.radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener());
        this.restoreIcon = findViewById(R.id.image_restore);
        this.restoreLabel = findViewById(R.id.ttrestore);
        this.zoomIcon = findViewById(R.id.image_zoom);
        this.zoomLabel = findViewById(R.id.ttzoom);
        this.autoIcon = findViewById(R.id.image_auto);
        this.autoLabel = findViewById(R.id.ttauto);
        this.manualIcon = findViewById(R.id.image_manual);
        this.manualLabel = findViewById(R.id.tt_manual);
        this.overlayLayer = findViewById(R.id.bootmlayer);
        resetIconColors();
        // Simulates a tap so the screen opens in zoom mode, with the zoom item highlighted and
        // drawing disabled.
        this.zoomButton.performClick();
    }

    @SuppressLint({"WrongConstant"})
    private void hideSliders() {
        this.offsetLayout.setVisibility(View.GONE);
        this.thresholdLayout.setVisibility(View.GONE);
    }

    /**
     * Paints all four mode icons and labels white, so that only the mode selected afterwards is
     * highlighted.
     */
    private void resetIconColors() {
        this.manualIcon.setColorFilter(getResources().getColor(R.color.white));
        this.manualLabel.setTextColor(getResources().getColor(R.color.white));
        this.autoIcon.setColorFilter(getResources().getColor(R.color.white));
        this.autoLabel.setTextColor(getResources().getColor(R.color.white));
        this.restoreIcon.setColorFilter(getResources().getColor(R.color.white));
        this.restoreLabel.setTextColor(getResources().getColor(R.color.white));
        this.zoomIcon.setColorFilter(getResources().getColor(R.color.white));
        this.zoomLabel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Returns a new bitmap with the source's size and config. The source is drawn first, then the
     * whole canvas is covered with green at alpha 90 out of 255, about 35 percent.
     */
    public Bitmap createTintedBitmap(Bitmap source) {
        Bitmap overlay = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(overlay);
        Paint tintPaint = new Paint();
        tintPaint.setColor(Color.GREEN);
        tintPaint.setAlpha(90);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        canvas.drawPaint(tintPaint);
        return overlay;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // Created on every click but started only by restore, auto and manual. It moves
        // overlayLayer up from 200 pixels below its place over 500 ms, and setFillAfter keeps it
        // at the end position.
        Animation animSlide = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        switch (view.getId()) {
            // Clears the mode UI, then closes the screen without storing a result.
            case R.id.iv_Back:
                resetIconColors();
                hideSliders();
                this.previewView.setVisibility(View.GONE);
                finish();
                return;
            case R.id.iv_Redo:
                // The redo itself runs on the UI thread. The background thread only keeps this
                // non-cancellable dialog up for about 500 ms after posting the redo, then
                // dismisses it. An interrupted sleep is printed, and the dialog is still dismissed
                // because dismiss comes after the catch.
                final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                progressDialog.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    EraseActivity.this.drawView.redo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }).start();
                return;
            case R.id.iv_Undo:
                // Same scheme as redo, applied to undo.
                final ProgressDialog progressDialog2 = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                progressDialog2.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    EraseActivity.this.drawView.undo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog2.dismiss();
                    }
                }).start();
                return;
            case R.id.iv_Zoom:
                resetIconColors();
                hideSliders();
                // Zoom mode turns drawing off and gives mainLayout a ZoomTouchListener; each
                // drawing mode sets that listener back to null.
                this.zoomIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                this.zoomLabel.setTextColor(getResources().getColor(R.color.custom_main));
                this.previewView.setVisibility(View.GONE);
                this.drawView.setDrawingEnabled(false);
                this.mainLayout.setOnTouchListener(new ZoomTouchListener());
                this.drawView.setMODE(0);
                this.drawView.invalidate();
                return;
            case R.id.iv_save_erase:
                saved = true;
                resetIconColors();
                hideSliders();
                // Read before the next screen starts and this one finishes, so the static field
                // already holds the result when ImageActivity opens.
                resultBitmap = this.drawView.getFinalBitmap();
                this.previewView.setVisibility(View.GONE);
                startActivity(new Intent(this, ImageActivity.class));
                finish();
                return;
            case R.id.iv_Restore:
                resetIconColors();
                hideSliders();
                this.restoreIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                this.restoreLabel.setTextColor(getResources().getColor(R.color.custom_main));
                // Restore is the only mode that shows the tinted preview layer under the image.
                this.previewView.setVisibility(View.VISIBLE);
                // Syncs the slider to the current offset using the inverse of the listener's
                // shift, so an offset of 200 shows as progress 500. If the progress changes, the
                // shared listener writes the same offset back.
                this.offsetSeekBar.setProgress(this.drawView.getOffset() + 300);
                this.offsetLayout.setVisibility(View.VISIBLE);
                animSlide.setDuration(500);
                animSlide.setFillAfter(true);
                this.overlayLayer.startAnimation(animSlide);
                this.drawView.setDrawingEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.drawView.setMODE(DrawingView.RESTORE);
                this.drawView.invalidate();
                return;
            case R.id.iv_Auto:
                resetIconColors();
                hideSliders();
                this.autoIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                this.autoLabel.setTextColor(getResources().getColor(R.color.custom_main));
                this.previewView.setVisibility(View.GONE);
                // Auto sets the second offset slider but shows the threshold panel, not the offset
                // panel.
                this.autoOffsetSeekBar.setProgress(this.drawView.getOffset() + 300);
                this.thresholdLayout.setVisibility(View.VISIBLE);
                animSlide.setDuration(500);
                animSlide.setFillAfter(true);
                this.overlayLayer.startAnimation(animSlide);
                this.drawView.setDrawingEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.drawView.setMODE(DrawingView.AUTO);
                this.drawView.invalidate();
                return;
            case R.id.iv_Manual:
                resetIconColors();
                hideSliders();
                this.manualIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                this.manualLabel.setTextColor(getResources().getColor(R.color.custom_main));
                this.previewView.setVisibility(View.GONE);
                this.offsetSeekBar.setProgress(this.drawView.getOffset() + 300);
                this.drawView.setDrawingEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                // Manual updates the view before it reveals its slider and starts the slide-in,
                // unlike restore and auto; the end state is the same.
                this.drawView.setMODE(DrawingView.MANUAL);
                this.drawView.invalidate();
                this.offsetLayout.setVisibility(View.VISIBLE);
                animSlide.setDuration(500);
                animSlide.setFillAfter(true);
                this.overlayLayer.startAnimation(animSlide);
                return;
            default:
                return;
        }
    }

    /**
     * All setup is done in initViews; the image itself arrives later from the posted loader.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        initViews();
    }
}
