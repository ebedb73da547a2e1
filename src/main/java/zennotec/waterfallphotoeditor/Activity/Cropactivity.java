/*
 * Shows the image at Start_Activity.selectedImageUri in a CropImageView and lets the user pick a
 * crop shape or aspect ratio and rotate the image. When the user presses Done, it hands the
 * cropped bitmap to FreeCropActivity. onCreate builds the screen, wires every button to one shared
 * click listener and starts an asynchronous load whose outcome appears only as a toast. The crop
 * result is passed through the static croppedBitmap field, not the Intent, and this activity
 * finishes once the next screen is started.
 */
package zennotec.waterfallphotoeditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import zennotec.waterfallphotoeditor.R;

import com.isseiaoki.simplecropview.CropImageView;

import unnamed.ImageLoadCallback;

public class Cropactivity extends AppCompatActivity {
    /**
     * Public and static so the next screen can reach the crop result without placing a bitmap in
     * the Intent.
     */
    public static Bitmap croppedBitmap;
    private CropImageView cropView;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private RectF cropRect = null;
    /**
     * Read once when the activity instance is constructed, so the start screen must already have
     * set the URI by then; a later change to that field does not reach this instance.
     */
    private Uri sourceUri = Start_Activity.selectedImageUri;
    /**
     * Takes the crop from the current frame and rotation and stores it before starting
     * FreeCropActivity, then finishes so that Back skips this screen.
     */
    private void cropAndNext(View.OnClickListener listener) {
        croppedBitmap = cropView.getCroppedBitmap();
        Intent intent = new Intent(Cropactivity.this, FreeCropActivity.class);
        startActivity(intent);
        finish();
    }
    private void initViews() {
        // cropView must be assigned here before onCreate calls load on it. The listener passed
        // below is already non-null because field initialisers run at construction, before
        // onCreate.
        cropView = findViewById(R.id.cropImageView);
        findViewById(R.id.buttonDone).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(buttonClickListener);
        findViewById(R.id.button1_1).setOnClickListener(buttonClickListener);
        findViewById(R.id.button3_4).setOnClickListener(buttonClickListener);
        findViewById(R.id.button4_3).setOnClickListener(buttonClickListener);
        findViewById(R.id.button9_16).setOnClickListener(buttonClickListener);
        findViewById(R.id.button16_9).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonFree).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(buttonClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropactivity);
        initViews();
        // cropRect is still null at this point, so no saved rectangle is supplied as the initial
        // frame. The load completes asynchronously and reports to loadCallback.
        cropView.load(sourceUri).initialFrameRect(cropRect).useInitialFrame(true).execute(loadCallback);
    }
    /**
     * Both outcomes only show a toast; nothing here stops Done from being pressed after a failed
     * load.
     */
    private final ImageLoadCallback loadCallback = new ImageLoadCallback() {
        @Override
        public void onImageLoaded() {
            Toast.makeText(Cropactivity.this, "image Loaded", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onLoadError(Throwable e) {
            Toast.makeText(Cropactivity.this, "Errore while loading Image", Toast.LENGTH_SHORT).show();
        }
    };
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each case returns at once, and an id not listed does nothing. The ratio and shape
            // modes replace one another, so the last one pressed is in effect at Done.
            switch (v.getId()) {
                case R.id.buttonDone:
                    cropAndNext(this);
                    return;
                case R.id.buttonFitImage:
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    return;
                case R.id.button1_1:
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    return;
                case R.id.button3_4:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    return;
                case R.id.button4_3:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    return;
                case R.id.button9_16:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    return;
                case R.id.button16_9:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    return;
                case R.id.buttonFree:
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    return;
                case R.id.buttonCircle:
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                    return;
                case R.id.buttonShowCircleButCropAsSquare:
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    return;
                case R.id.buttonCustom:
                    // A fixed ratio of 7 by 5 rather than a value the user enters.
                    cropView.setCustomRatio(7, 5);
                    return;
                case R.id.buttonRotateLeft:
                    // ROTATE_M90D and ROTATE_90D are the library's opposite quarter-turn steps,
                    // bound to the left and right buttons.
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    return;
                case R.id.buttonRotateRight:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    return;
            }
        }
    };
}
