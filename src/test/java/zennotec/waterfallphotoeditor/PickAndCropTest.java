/*
 * Follows a photo from the start screen's picker into the crop screen and on. The picker result is
 * delivered by hand, the crop screen is built from the intent Start produced, and the cropped
 * bitmap is read from Cropactivity's static field after Done. Sizes and colours at known points
 * show where the frame sat in the red and blue photo. Other cases cover a missing permission, a
 * missing file, and dragging the crop frame with touches mapped through the image matrix.
 */
package zennotec.waterfallphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConstants;
import zennotec.waterfallphotoeditor.Activity.Cropactivity;
import zennotec.waterfallphotoeditor.Activity.EraseActivity;
import zennotec.waterfallphotoeditor.Activity.FreeCropActivity;
import zennotec.waterfallphotoeditor.Activity.Start_Activity;

@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {
    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a 40x20 PNG, red on its left half and blue on its right, and picks it from Start. */
    private Intent pickPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // Columns 0 to 19 are red; 20 to 39 stay blue.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) photo.setPixel(x, y, Color.RED);
        File file = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting the read permission up front lets the start button go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.start).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(100, pick.requestCode);
        // The result carries a file Uri in place of a media store entry; Start answers by opening
        // the crop screen with that Uri as a string extra.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(start).getNextStartedActivity();
        assertEquals(Cropactivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(file).toString(), crop.getStringExtra("uri_img"));
        return crop;
    }

    private Cropactivity openCrop(Intent intent) {
        Cropactivity crop = Robolectric.buildActivity(Cropactivity.class, intent).setup().get();
        // Idling lets the image load and its toast show before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    private Bitmap clickDone(Cropactivity crop, int... buttons) {
        // Buttons are pressed in the order given, then Done.
        for (int id : buttons) crop.findViewById(id).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        return Cropactivity.croppedBitmap;
    }

    @Test
    public void pickedPhotoIsCroppedAndHandedThroughFreeCropToErase() throws Exception {
        Cropactivity crop = openCrop(pickPhoto());
        assertEquals("image Loaded", ShadowToast.getTextOfLatestToast());

        // 3:4 in the photo turned right (20x40, red on top): the largest 3:4 frame, 20x27.
        Bitmap out = clickDone(crop, R.id.button3_4, R.id.buttonRotateRight);
        // Rotated, the photo is 20 wide, so the frame is 20 by 20*4/3 = 26.7, rounded to 27.
        assertEquals(20, out.getWidth());
        assertEquals(27, out.getHeight());
        // Red in the top row and blue in the bottom row show the frame spans the colour border at
        // y 20 of the rotated photo.
        assertEquals(Color.RED, out.getPixel(10, 0));
        assertEquals(Color.BLUE, out.getPixel(10, 26));

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), next.getComponent().getClassName());
        // FreeCropActivity starts the erase screen as soon as it is set up, handing on the very
        // bitmap the crop produced.
        FreeCropActivity free = Robolectric.buildActivity(FreeCropActivity.class, next).setup().get();
        Intent erase = shadowOf(free).getNextStartedActivity();
        assertEquals(EraseActivity.class.getName(), erase.getComponent().getClassName());
        assertSame(out, AppConstants.defaultImage);
    }

    @Test
    public void withoutPermissionStartAsksAndOpensNothing() {
        // No permission is granted here, unlike in pickPhoto.
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.start).performClick();
        assertEquals(101, shadowOf(start).getLastRequestedPermission().requestCode);
        assertEquals(PERMISSION, shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
        // The only screen started is the system's permission dialog.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void missingFileShowsTheErrorToast() {
        // Nothing is ever written to gone.png; its Uri is put in Start's static field and the crop
        // screen is opened with an empty intent.
        Start_Activity.selectedImageUri = Uri.fromFile(new File(tmp.getRoot(), "gone.png"));
        openCrop(new Intent());
        // The toast text is checked as the app spells it.
        assertEquals("Errore while loading Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modesShapeTheCrop() throws Exception {
        // One picked photo's intent opens two separate crop screens.
        Intent intent = pickPhoto();
        // Circle: the centred 20x20 square, transparent outside the circle.
        Bitmap circle = clickDone(openCrop(intent), R.id.buttonCircle);
        // Centred in the 40x20 photo the square covers columns 10 to 29, so its centre pixel (10,
        // 10) is photo pixel (20, 10), which is blue; the corner (0, 0) lies outside the circle.
        assertEquals(20, circle.getWidth());
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        assertEquals(Color.BLUE, circle.getPixel(10, 10));
        // Custom 7:5 turned left (20x40, blue on top): 20x14 in the middle, on the colours' border.
        Bitmap custom = clickDone(openCrop(intent), R.id.buttonCustom, R.id.buttonRotateLeft);
        assertEquals(20, custom.getWidth());
        // 20*5/7 is 14.3, giving a height of 14.
        assertEquals(14, custom.getHeight());
        assertEquals(Color.BLUE, custom.getPixel(10, 0));
        assertEquals(Color.RED, custom.getPixel(10, 13));
    }

    @Test
    public void draggingResizesTheSquareFrameFromACornerAndMovesIt() throws Exception {
        Cropactivity crop = openCrop(pickPhoto());
        crop.findViewById(R.id.button1_1).performClick();
        View view = crop.findViewById(R.id.cropImageView);
        // The matrix maps photo coordinates to view coordinates; it is read after the 1:1 button,
        // matching the frame shown.
        Matrix m = ((android.widget.ImageView) view).getImageMatrix();
        // The square frame is (10,0)-(30,20) in the photo: drag its bottom-right corner to (30,16)
        // (still square: 16x16), then drag inside it 25 to the right, which stops at the right edge.
        drag(view, m, 30, 20, 30, 16);
        // Moving right by 25 would put the 16-wide frame at 35 to 51; the right edge holds it at
        // 24 to 40, all blue, hence blue at the output's (0, 0).
        drag(view, m, 18, 8, 43, 8);
        Bitmap out = clickDone(crop);
        assertEquals(16, out.getWidth());
        assertEquals(16, out.getHeight());
        assertEquals(Color.BLUE, out.getPixel(0, 0));
    }

    private void drag(View view, Matrix m, float x0, float y0, float x1, float y1) {
        float[] p = {x0, y0, x1, y1};
        // mapPoints works in place, so p then holds view coordinates for both points.
        m.mapPoints(p);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // The down event uses the start point; the move and the up both use the end point.
            int k = i == 0 ? 0 : 2;
            // The image matrix leaves out the view's padding, so it is added to reach the view's
            // own touch coordinates.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], p[k] + view.getPaddingLeft(), p[k + 1] + view.getPaddingTop(), 0));
        }
    }
}
