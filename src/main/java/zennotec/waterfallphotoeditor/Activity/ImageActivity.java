/*
 * Drives the final editing screen for a bitmap handed over in EraseActivity.resultBitmap, shown in
 * photoView inside mainFrame. The toolbar clicks swap which footer panel is visible: colour
 * filters on photoView, an overlay image with an opacity bar, background frames on bgView, image
 * stickers, or a text sticker built in TextActivity. Stickers are StickerView children of
 * mainFrame, tracked in stickerViews, and at most one is in edit mode through activeSticker.
 * Saving renders mainFrame into AppConstants.finalBitmap, writes it as a JPEG and opens
 * ShareActivity. Two interstitials run alongside: adMobAd, requested in onCreate and shown after a
 * save, and interstitialAd, rebuilt on each resume and shown after a delay.
 */
package zennotec.waterfallphotoeditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import zennotec.waterfallphotoeditor.R;
import zennotec.waterfallphotoeditor.View.HorizontalListView;
import zennotec.waterfallphotoeditor.textdemo.StickerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppConstants;
import unnamed.EditListener;
import unnamed.EffectFilter;
import unnamed.FilterItem;
import unnamed.InterstitialAd2;
import unnamed.StickerAdapter;
import unnamed.ThumbnailAdapter;
import unnamed.ZoomTouchListener;

public class ImageActivity extends AppCompatActivity implements View.OnClickListener {

    public FrameLayout mainFrame;
    /**
     * Static, so the bitmap stays reachable from the class after this activity is gone; onCreate
     * sets it from EraseActivity.resultBitmap and showSourceInCrop displays it.
     */
    public static Bitmap sourceBitmap;
    public ImageView bgView;
    private ImageView photoView;
    public ImageView overlayEffectView;
    ImageView efOriginalView,ef1View,ef2View,ef3View,ef4View,ef5View,ef6View,ef7View,ef8View,ef9View,
            ef10View,ef11View,ef12View,ef13View,ef14View,ef15View,ef16View,ef17View,ef18View,ef19View,
            ef20View,ef21View,ef22View;
    HorizontalScrollView effectScroll;
    ImageView effectTabView;
    LinearLayout effectListLayout;
    public ArrayList frameItems;
    ArrayList<Integer> stickerResIds;
    public ThumbnailAdapter thumbnailAdapter;
    private StickerAdapter stickerAdapter;

    private Bitmap newBitmap;
    private Bitmap bitmapForList;
    ArrayList<Bitmap> cachedBitmaps = new ArrayList<>();
    private int lastIndex = -1;
    private int canvasHeight;
    private int canvasWidth;

    private LinearLayout stickerFooter;
    private HorizontalListView stickerGallery;
    private LinearLayout filterFooter;
    private HorizontalListView thumbnailList;
    private LinearLayout overlayFooter;
    private ImageView textButton;
    private ImageView overlayButton;
    private ImageView saveButton;
    private ImageView frameButton;
    private ImageView stickerButton;


    private InterstitialAd2 adMobAd;
    private InterstitialAd interstitialAd;
    public Random random = new Random();
    /**
     * The one sticker currently in edit mode, or null before any sticker is added; selectSticker
     * and the sticker callbacks keep it in step.
     */
    public StickerView activeSticker;
    /**
     * Stickers in the order they were added, except that a bring-to-front request moves that
     * sticker to the end; onDelete removes it from both this list and mainFrame.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    int gapSize = 10;
    int columnCount = 4;
    public ArrayList effectItems;
    private ArrayList<Integer> pendingIds = new ArrayList<>();
    public Integer selectedStickerRes;
    /**
     * Turns the previous sticker's edit mode off before turning it on for sv, so a newly added
     * sticker becomes the only one being edited.
     */
    public void selectSticker(StickerView sv) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sv;
        sv.setInEdit(true);
    }

    /**
     * Runs before text entry, the sticker picker and saving, so no sticker is left in edit mode
     * when the screen changes or mainFrame is captured.
     */
    EditListener editListener = new EditListener() {
        @Override
        public void onEditCleared() {
            if (ImageActivity.this.activeSticker != null)
                ImageActivity.this.activeSticker.setInEdit(false);
        }
    };

    /**
     * Called once from onCreate and again from the close callback, so adMobAd has a request in
     * flight after each close.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobAd.loadAd(adRequest);
    }

    /**
     * Wraps the bitmap TextActivity left in its static textBitmap in a new sticker. It runs on
     * request code 2, after TextActivity returns with RESULT_OK.
     */
    public void addTextStickerFromResult()
    {

        // TextActivity.textBitmap is read when this method runs, so TextActivity must have set it
        // before returning RESULT_OK.
        final StickerView sv = new StickerView(this);

        sv.setBitmap(
                TextActivity.textBitmap
        );
        sv.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                ImageActivity.this.stickerViews.remove(sv);
                ImageActivity.this.mainFrame.removeView(sv);
            }

            @Override
            public void onSelected(StickerView sticker) {
                if (ImageActivity.this.activeSticker != null) {
                    ImageActivity.this.activeSticker.setInEdit(false);
                }
                ImageActivity.this.activeSticker.setInEdit(false);
                ImageActivity.this.activeSticker = sv;
                ImageActivity.this.activeSticker.setInEdit(true);
            }

            @Override
            public void onBringToFront(StickerView sticker) {
                // Moves sv to the end of stickerViews, so with [a, b, c] and sv = a, the remove
                // returns a and the add gives [b, c, a]; when sv is already last the list is left
                // as it is.
                int position = ImageActivity.this.stickerViews.indexOf(sv);
                if (position != ImageActivity.this.stickerViews.size() - 1) {
                    ImageActivity.this.stickerViews.add(ImageActivity.this.stickerViews.remove(position));
                }
            }
        });
        // The view is added with default layout params, unlike image stickers, which get explicit
        // MATCH_PARENT in both dimensions.
        this.mainFrame.addView(sv);
        this.stickerViews.add(sv);
        selectSticker(sv);
    }

    int firstIndex = 0;
    int stepSize = 1;
    int defaultOpacity = 30;
    /**
     * Becomes true once the interstitial is dismissed, and from then on onResume stops posting the
     * delayed show.
     */
    private boolean isAdClosed = false;

    /**
     * Shows adMobAd only if a load has already finished; otherwise nothing is shown and nothing is
     * queued.
     */
    private void showAdIfReady() {
        if (adMobAd != null && adMobAd.isLoaded()) {
            adMobAd.show();
        }
    }

    /**
     * preScale(-1, 1) mirrors across the vertical axis, so a pixel at x ends up at width - 1 - x
     * while y is kept; the result is a new bitmap at the default 160 dpi density.
     */
    private Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix m = new Matrix();
        m.preScale(-1.0f, 1.0f);
        Bitmap dst = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return  dst;
    }

    /**
     * Writes the bitmap as a full-quality JPEG under AppConstants.folderName in external storage,
     * then asks the media scanner to index it. Returns whether the JPEG was written.
     */
    private boolean saveImageInCache(Bitmap bitmap) {
        Log.d("TAG", "saveImageInCache is called");
        // The file name comes from the current time down to the second, so two saves within the
        // same second target the same file and the second write replaces the first.
        File myPath;
        File myDir = Environment.getExternalStorageDirectory();
        File albumDir = new File(myDir.getAbsolutePath() + "/" + AppConstants.folderName);
        // The result of mkdirs is ignored; if the folder is missing and cannot be made, the
        // FileOutputStream below throws and the method returns false.
        albumDir.mkdirs();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timestamp = formatter.format(new Date());
        String fileName = timestamp + ".jpeg";
        myPath = new File(albumDir, fileName);
        File to = new File(myPath.getAbsolutePath());
        myPath.renameTo(to);
        String cacheUri = "file://" + myDir.getAbsolutePath() + "/" + AppConstants.folderName + "/" + fileName;
        // savedImagePath is set before the write is tried; a failed write returns false, so no
        // share screen is opened for it.
        AppConstants.savedImagePath=myDir.getAbsolutePath() + "/" + AppConstants.folderName + "/" + fileName;
        Log.d("cache uri=", cacheUri);
        // try-with-resources closes the stream on every path; compress returns false when the
        // bitmap cannot be encoded, and only a true result asks the scanner to index the file.
        try (FileOutputStream out = new FileOutputStream(myPath)) {
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            if (written) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myPath)));
            }
            return written;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Called from every onResume, so each resume creates and loads a new ad object; onPause
     * destroys the previous one.
     */
    private void loadInterstitial() {
        // A new ad object is made on every call, which is why onPause destroys the current one
        // each time.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) { }

            // After a dismiss the same object starts loading again, any pending delayed show is
            // dropped, and isAdClosed stops later resumes from scheduling another.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
                handler.removeCallbacks(showAdRunnable);
                isAdClosed = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
        interstitialAd.loadAd();
    }

    private void showInterstitial() {

        // The null check covers the time before the first onResume; a show happens only once a
        // load has completed.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    private void showSourceInCrop() {
        photoView.setImageBitmap(sourceBitmap);
    }

    /**
     * The bitmap is 0.8 × the source width by 0.7 × the source height, but the source is stretched
     * into a 0.9 × 0.9 rectangle, so the right and bottom edges fall outside it. A 1000×800 source
     * gives an 800×560 bitmap with the image drawn into a 900×720 rect, and the casts truncate
     * fractions.
     */
    private Bitmap createPreviewBitmap() {
        System.out.println();
        Bitmap bitmapToScale;
        bitmapToScale = Bitmap.createBitmap((int) (0.8 * canvasWidth), (int) (0.7 * canvasHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapToScale);
        Rect rect = new Rect(0, 0, (int) (0.9 * canvasWidth),  (int) (0.9 * canvasHeight));
        Paint mpaint = new Paint();
        // A null source rect means the whole of sourceBitmap is scaled into rect.
        canvas.drawBitmap(sourceBitmap, null, rect, mpaint);
        return bitmapToScale;
    }

    /**
     * Looks up the main controls and registers this activity as their click handler. It must run
     * before anything touches photoView, mainFrame or the footers.
     */
    private void initMainViews() {

        photoView = findViewById(R.id.im_crop);
        // photoView's touches go to ZoomTouchListener; this activity handles clicks only.
        photoView.setOnTouchListener(new ZoomTouchListener());
        textButton = findViewById(R.id.iv_Text);
        textButton.setOnClickListener(this);
        overlayButton = findViewById(R.id.iv_OverLay);
        overlayButton.setOnClickListener(this);
        overlayEffectView = findViewById(R.id.iv_overlay_effect);
        mainFrame = findViewById(R.id.frame_fl_Main);
        mainFrame.setOnClickListener(this);
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        frameButton = findViewById(R.id.iv_frame);
        frameButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.iv_Sticker);
        stickerButton.setOnClickListener(this);
        bgView = findViewById(R.id.iv_Bg);
        stickerFooter = findViewById(R.id.sticker_ll_Footer);
        stickerGallery = findViewById(R.id.stickergallary);

        filterFooter = findViewById(R.id.filter_ll_Footer);
        overlayFooter = findViewById(R.id.overlay_ll_Footer);
        effectScroll = findViewById(R.id.HL_Effact);
        effectTabView = findViewById(R.id.effect1);
        effectTabView.setOnClickListener(this);
        effectListLayout=findViewById(R.id.effect_list);

    }

    /**
     * Must run after setContentView because every ef view is looked up by id; a missing id would
     * make the setOnClickListener calls throw.
     */
    private void initEffectViews() {
        efOriginalView = findViewById(R.id.ef_original);
        efOriginalView.setOnClickListener(this);
        ef1View = findViewById(R.id.ef1);
        ef1View.setOnClickListener(this);
        ef2View = findViewById(R.id.ef2);
        ef2View.setOnClickListener(this);
        ef3View = findViewById(R.id.ef3);
        ef3View.setOnClickListener(this);
        ef4View = findViewById(R.id.ef4);
        ef4View.setOnClickListener(this);
        ef5View = findViewById(R.id.ef5);
        ef5View.setOnClickListener(this);
        ef6View = findViewById(R.id.ef6);
        ef6View.setOnClickListener(this);
        ef7View = findViewById(R.id.ef7);
        ef7View.setOnClickListener(this);
        ef8View = findViewById(R.id.ef8);
        ef8View.setOnClickListener(this);
        ef9View = findViewById(R.id.ef9);
        ef9View.setOnClickListener(this);
        ef10View = findViewById(R.id.ef10);
        ef10View.setOnClickListener(this);
        ef11View = findViewById(R.id.ef11);
        ef11View.setOnClickListener(this);
        ef12View = findViewById(R.id.ef12);
        ef12View.setOnClickListener(this);
        ef13View = findViewById(R.id.ef13);
        ef13View.setOnClickListener(this);
        ef14View = findViewById(R.id.ef14);
        ef14View.setOnClickListener(this);
        ef15View = findViewById(R.id.ef15);
        ef15View.setOnClickListener(this);
        ef16View = findViewById(R.id.ef16);
        ef16View.setOnClickListener(this);
        ef17View = findViewById(R.id.ef17);
        ef17View.setOnClickListener(this);
        ef18View = findViewById(R.id.ef18);
        ef18View.setOnClickListener(this);
        ef19View = findViewById(R.id.ef19);
        ef19View.setOnClickListener(this);
        ef20View = findViewById(R.id.ef20);
        ef20View.setOnClickListener(this);
        ef21View = findViewById(R.id.ef21);
        ef21View.setOnClickListener(this);
        ef22View = findViewById(R.id.ef22);
        ef22View.setOnClickListener(this);

        // Each thumbnail gets the same filter its click later applies to photoView, so the strip
        // previews the effects.
        EffectFilter.applyOriginal(efOriginalView);
        EffectFilter.applyEffect1(ef1View);
        EffectFilter.applyEffect2(ef2View);
        EffectFilter.applyEffect3(ef3View);
        EffectFilter.applyEffect4(ef4View);
        EffectFilter.applyEffect5(ef5View);
        EffectFilter.applyEffect6(ef6View);
        EffectFilter.applyEffect7(ef7View);
        EffectFilter.applyEffect8(ef8View);
        EffectFilter.applyEffect9(ef9View);
        EffectFilter.applyEffect10(ef10View);
        EffectFilter.applyEffect11(ef11View);
        EffectFilter.applyEffect12(ef12View);
        EffectFilter.applyEffect13(ef13View);
        EffectFilter.applyEffect14(ef14View);
        EffectFilter.applyEffect15(ef15View);
        EffectFilter.applyEffect16(ef16View);
        EffectFilter.applyEffect17(ef17View);
        EffectFilter.applyEffect18(ef18View);
        EffectFilter.applyEffect19(ef19View);
        EffectFilter.applyEffect20(ef20View);
        EffectFilter.applyEffect21(ef21View);
        EffectFilter.applyEffect22(ef22View);

    }

    /**
     * Runs on every sticker-button click, so the id list and the adapter are rebuilt each time the
     * panel is opened.
     */
    private void setupStickerPicker() {
        buildStickerIds();
        stickerAdapter = new StickerAdapter(this, stickerResIds);
        stickerGallery.setAdapter(stickerAdapter);
        stickerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View view, int position, long id) {
                // Each tap adds a new sticker, so tapping the same item twice places two
                // independent stickers.
                final StickerView sv = new StickerView(ImageActivity.this);
                // The position indexes stickerResIds directly, so the gallery order is the order
                // buildStickerIds adds them.
                selectedStickerRes = ImageActivity.this.stickerResIds.get(position);
                sv.setImageResource(selectedStickerRes);
                sv.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        ImageActivity.this.stickerViews.remove(sv);
                        ImageActivity.this.mainFrame.removeView(sv);
                    }

                    @Override
                    public void onSelected(StickerView sticker) {
                        if (ImageActivity.this.activeSticker != null) {
                            ImageActivity.this.activeSticker.setInEdit(false);
                        }
                        ImageActivity.this.activeSticker.setInEdit(false);
                        ImageActivity.this.activeSticker = sv;
                        ImageActivity.this.activeSticker.setInEdit(true);
                    }

                    @Override
                    public void onBringToFront(StickerView sticker) {
                        int position = ImageActivity.this.stickerViews.indexOf(sv);
                        if (position != ImageActivity.this.stickerViews.size() - 1) {
                            ImageActivity.this.stickerViews.add(ImageActivity.this.stickerViews.remove(position));
                        }
                    }
                });
                // The sticker view spans the whole frame.
                mainFrame.addView(sv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                stickerViews.add(sv);
                selectSticker(sv);
            }
        });
    }

    /**
     * Each panel opener calls this first, so at most one of the four footers is visible
     * afterwards.
     */
    public void hideAllFooters()
    {
        stickerFooter.setVisibility(View.GONE);
        filterFooter.setVisibility(View.GONE);
        overlayFooter.setVisibility(View.GONE);
        effectListLayout.setVisibility(View.GONE);
    }

    private void setupOverlayPanel() {
        hideAllFooters();
        overlayFooter.setVisibility(View.VISIBLE);
        // setProgress runs before the listener is set, so the starting value of 20 does not change
        // the overlay's alpha.
        SeekBar overlaySeek = findViewById(R.id.opacity);
        ImageView nextBtn = findViewById(R.id.overlay_Next);
        overlaySeek.setProgress(20);
        overlaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int opacity, boolean b) {
                // Progress is divided by 255 to get alpha in 0..1, so 128 gives about 0.50; alpha
                // reaches 1.0 only at progress 255, so with a lower maximum on the bar the overlay
                // never becomes fully opaque.
                ImageActivity.this.overlayEffectView.setAlpha(opacity / 255.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // thumbnailList and thumbnailAdapter are shared with the frame panel, and whichever panel
        // opened last owns them.
        thumbnailList = findViewById(R.id.grid_Overlay);
        // effectItems is rebuilt on each open, and the adapter's selection starts fresh with it.
        buildOverlayItems();
        thumbnailAdapter = new ThumbnailAdapter(this, effectItems);
        thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View view, int position, long id) {
                thumbnailAdapter.setSelected(position);
                thumbnailAdapter.notifyDataSetChanged();
                // Selecting a tile only swaps the image on overlayEffectView; its alpha stays at
                // whatever the seek bar last set.
                overlayEffectView.setImageResource(((FilterItem) effectItems.get(position)).getImageResId());
            }
        });
    }

    /**
     * The list has 15 items; the click handler reads overlay positions 0 to 14 from it.
     */
    private void buildOverlayItems() {
        this.effectItems = new ArrayList<>();
        this.effectItems.add(new FilterItem(R.drawable.ic_panel_none, R.drawable.trans));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb1, R.drawable.effect_1));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb2, R.drawable.effect_2));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb3, R.drawable.effect_3));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb4, R.drawable.effect_4));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb5, R.drawable.effect_5));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb6, R.drawable.effect_6));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb7, R.drawable.effect_7));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb8, R.drawable.effect_8));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb9, R.drawable.effect_9));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb10, R.drawable.effect_10));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb11, R.drawable.effect_11));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb12, R.drawable.effect_12));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb13, R.drawable.effect_13));
        this.effectItems.add(new FilterItem(R.drawable.effect_thmb14, R.drawable.effect_14));
    }

    /**
     * Mirrors setupOverlayPanel, but it fills grid_Frame and changes bgView behind the photo
     * instead of the overlay.
     */
    private void setupFramePanel() {
        hideAllFooters();
        filterFooter.setVisibility(View.VISIBLE);
        thumbnailList = findViewById(R.id.grid_Frame);
        buildFrameItems();
        thumbnailAdapter = new ThumbnailAdapter(this, frameItems);
        thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View view, int position, long id) {
                thumbnailAdapter.setSelected(position);
                thumbnailAdapter.notifyDataSetChanged();
                bgView.setImageResource(((FilterItem) frameItems.get(position)).getImageResId());
            }
        });
    }

    /**
     * The add order sets the grid order, so position 0 is the th5/bg5 pair and the list ends with
     * th17/bg17, 13 items in all.
     */
    private void buildFrameItems() {
        frameItems = new ArrayList();
        frameItems.add(new FilterItem(R.drawable.th5, R.drawable.bg5));
        frameItems.add(new FilterItem(R.drawable.th2, R.drawable.bg2));
        frameItems.add(new FilterItem(R.drawable.th3, R.drawable.bg3));
        frameItems.add(new FilterItem(R.drawable.th4, R.drawable.bg4));
        frameItems.add(new FilterItem(R.drawable.th1, R.drawable.bg1));
        frameItems.add(new FilterItem(R.drawable.th6, R.drawable.bg6));
        frameItems.add(new FilterItem(R.drawable.th7, R.drawable.bg7));
        frameItems.add(new FilterItem(R.drawable.th8, R.drawable.bg8));
        frameItems.add(new FilterItem(R.drawable.th9, R.drawable.bg9));
        frameItems.add(new FilterItem(R.drawable.th10, R.drawable.bg10));
        frameItems.add(new FilterItem(R.drawable.th11, R.drawable.bg11));
        frameItems.add(new FilterItem(R.drawable.th12, R.drawable.bg12));
        frameItems.add(new FilterItem(R.drawable.th17, R.drawable.bg17));
    }

    /**
     * The list holds 56 ids (20 z_, 20 st and 16 s resources), and a gallery position is an index
     * into it.
     */
    private void buildStickerIds() {
        stickerResIds = new ArrayList<Integer>();
        stickerResIds.add(R.drawable.z_1);
        stickerResIds.add(R.drawable.z_2);
        stickerResIds.add(R.drawable.z_3);
        stickerResIds.add(R.drawable.z_4);
        stickerResIds.add(R.drawable.z_5);
        stickerResIds.add(R.drawable.z_6);
        stickerResIds.add(R.drawable.z_7);
        stickerResIds.add(R.drawable.z_8);
        stickerResIds.add(R.drawable.z_9);
        stickerResIds.add(R.drawable.z_10);
        stickerResIds.add(R.drawable.z_11);
        stickerResIds.add(R.drawable.z_12);
        stickerResIds.add(R.drawable.z_13);
        stickerResIds.add(R.drawable.z_14);
        stickerResIds.add(R.drawable.z_15);
        stickerResIds.add(R.drawable.z_16);
        stickerResIds.add(R.drawable.z_17);
        stickerResIds.add(R.drawable.z_18);
        stickerResIds.add(R.drawable.z_19);
        stickerResIds.add(R.drawable.z_20);

        stickerResIds.add(R.drawable.st1);
        stickerResIds.add(R.drawable.st2);
        stickerResIds.add(R.drawable.st3);
        stickerResIds.add(R.drawable.st4);
        stickerResIds.add(R.drawable.st5);
        stickerResIds.add(R.drawable.st6);
        stickerResIds.add(R.drawable.st7);
        stickerResIds.add(R.drawable.st8);
        stickerResIds.add(R.drawable.st9);
        stickerResIds.add(R.drawable.st12);
        stickerResIds.add(R.drawable.st22);
        stickerResIds.add(R.drawable.st23);
        stickerResIds.add(R.drawable.st13);
        stickerResIds.add(R.drawable.st14);
        stickerResIds.add(R.drawable.st15);
        stickerResIds.add(R.drawable.st16);
        stickerResIds.add(R.drawable.st17);
        stickerResIds.add(R.drawable.st18);
        stickerResIds.add(R.drawable.st19);
        stickerResIds.add(R.drawable.st20);

        stickerResIds.add(R.drawable.s9);
        stickerResIds.add(R.drawable.s10);
        stickerResIds.add(R.drawable.s11);
        stickerResIds.add(R.drawable.s12);
        stickerResIds.add(R.drawable.s13);
        stickerResIds.add(R.drawable.s14);
        stickerResIds.add(R.drawable.s15);
        stickerResIds.add(R.drawable.s16);
        stickerResIds.add(R.drawable.s17);
        stickerResIds.add(R.drawable.s18);
        stickerResIds.add(R.drawable.s19);
        stickerResIds.add(R.drawable.s21);
        stickerResIds.add(R.drawable.s22);
        stickerResIds.add(R.drawable.s24);
        stickerResIds.add(R.drawable.s25);
        stickerResIds.add(R.drawable.s26);

    }

    /**
     * The capture must come before the save, which writes whatever is in AppConstants.finalBitmap.
     * The share screen is then started only if the save succeeded, and the ad is shown only if
     * already loaded.
     */
    private void saveAndShare()
    {
        // captureView runs on the UI thread and renders mainFrame with all its children, so the
        // overlay, background and stickers are all in the saved bitmap.
        AppConstants.finalBitmap = captureView(mainFrame);
        if (!saveImageInCache(AppConstants.finalBitmap)) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent it = new Intent(ImageActivity.this, ShareActivity.class);
        startActivity(it);
        showAdIfReady();
    }

    /**
     * On close the listener asks for a new ad, so later saves can show one again; load failures
     * are ignored.
     */
    private InterstitialAd2 createAdMobAd() {
        InterstitialAd2 ad = new InterstitialAd2( this);
        ad.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                ImageActivity.this.requestAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
        return ad;
    }


    /**
     * The bitmap matches the view's current laid-out size, so the view must have been measured; a
     * zero width or height makes Bitmap.createBitmap throw.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
    //    handler
    Handler handler = new Handler();
    /**
     * Posted from onResume with a 3000 ms delay; it shows the interstitial only when
     * EraseActivity.saved is true and showInterstitial finds a loaded ad.
     */
    Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            if(EraseActivity.saved)
                ImageActivity.this.showInterstitial();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 rebuilds the preview from sourceBitmap and redisplays it whatever the
        // result code; code 2 adds a text sticker only on RESULT_OK.
        switch (requestCode) {
            case 1:
        newBitmap = createPreviewBitmap();
        bitmapForList = flipHorizontal(newBitmap);

        showSourceInCrop();
        break;
            case 2:
                if (resultCode == RESULT_OK) addTextStickerFromResult();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // sourceBitmap is dereferenced three lines on, so EraseActivity.resultBitmap must be
        // non-null before this activity starts.
        sourceBitmap = EraseActivity.resultBitmap;
        initMainViews();
        initEffectViews();
        // The canvas size is the source's pixel size, which createPreviewBitmap scales by 0.8, 0.7
        // and 0.9.
        canvasWidth = sourceBitmap.getWidth();
        canvasHeight = sourceBitmap.getHeight();
        newBitmap = createPreviewBitmap();
        bitmapForList = flipHorizontal(newBitmap);

        // Needs photoView, so it must stay after initMainViews.
        showSourceInCrop();
        // adMobAd is created and its first request sent here; after that only a close of the ad
        // requests another.
        adMobAd = createAdMobAd();
        requestAd();
    }

    @Override
    public void onClick(View v) {
        // Every case returns straight away, so only one action runs per click; ids with no case,
        // such as mainFrame's, do nothing.
        switch (v.getId()) {

            case R.id.iv_Text:
                ImageActivity.this.editListener.onEditCleared();
                // Request code 2 is the one onActivityResult maps to addTextStickerFromResult.
                startActivityForResult(new Intent(this,TextActivity.class),2);
                hideAllFooters();
                return;
            case R.id.iv_OverLay:
                hideAllFooters();
                setupOverlayPanel();
                return;
            case R.id.iv_frame:
                hideAllFooters();
                setupFramePanel();
                return;
            case R.id.iv_Sticker:
                ImageActivity.this.editListener.onEditCleared();
                hideAllFooters();
                stickerFooter.setVisibility(View.VISIBLE);
                setupStickerPicker();
                return;
            case R.id.iv_save:
                ImageActivity.this.editListener.onEditCleared();
                hideAllFooters();
                saveAndShare();
                return;

            //effects start here
            case R.id.effect1:
                // Opens the filter strip; the ef_* cases below do not hide it, so several filters
                // can be tried in a row.
                hideAllFooters();
                effectListLayout.setVisibility(View.VISIBLE);
                return;

            case R.id.ef_original:
                // The ef_* cases replace the filter on photoView only. The original entry brings
                // back the unfiltered look.
                EffectFilter.applyOriginal(photoView);
                return;

            case R.id.ef1:
                EffectFilter.applyEffect1(photoView);
                return;

            case R.id.ef2:
                EffectFilter.applyEffect2(photoView);
                return;

            case R.id.ef3:
                EffectFilter.applyEffect3(photoView);
                return;

            case R.id.ef4:
                EffectFilter.applyEffect4(photoView);
                return;

            case R.id.ef5:
                EffectFilter.applyEffect5(photoView);
                return;

            case R.id.ef6:
                EffectFilter.applyEffect6(photoView);
                return;

            case R.id.ef7:
                EffectFilter.applyEffect7(photoView);
                return;

            case R.id.ef8:
                EffectFilter.applyEffect8(photoView);
                return;

            case R.id.ef9:
                EffectFilter.applyEffect9(photoView);
                return;

            case R.id.ef10:
                EffectFilter.applyEffect10(photoView);
                return;

            case R.id.ef11:
                EffectFilter.applyEffect11(photoView);
                return;

            case R.id.ef12:
                EffectFilter.applyEffect12(photoView);
                return;

            case R.id.ef13:
                EffectFilter.applyEffect13(photoView);
                return;

            case R.id.ef14:
                EffectFilter.applyEffect14(photoView);
                return;

            case R.id.ef15:
                EffectFilter.applyEffect15(photoView);
                return;

            case R.id.ef16:
                EffectFilter.applyEffect16(photoView);
                return;

            case R.id.ef17:
                EffectFilter.applyEffect17(photoView);
                return;

            case R.id.ef18:
                EffectFilter.applyEffect18(photoView);
                return;

            case R.id.ef19:
                EffectFilter.applyEffect19(photoView);
                return;

            case R.id.ef20:
                EffectFilter.applyEffect20(photoView);
                return;

            case R.id.ef21:
                EffectFilter.applyEffect21(photoView);
                return;

            case R.id.ef22:
                EffectFilter.applyEffect22(photoView);
                return;
        }
    }

    @Override
    public void onResume() {
        // A fresh interstitial is built and loaded on each resume, and until one is dismissed each
        // resume schedules a show 3000 ms later.
        super.onResume();
        loadInterstitial();
        if (!isAdClosed) {
            this.handler.postDelayed(this.showAdRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending show and the ad object end here; onResume posts and creates them anew.
        this.handler.removeCallbacks(this.showAdRunnable);
        // onResume always runs before onPause, so interstitialAd has been set by the time it is
        // destroyed here.
        this.interstitialAd.destroy();
    }
}
