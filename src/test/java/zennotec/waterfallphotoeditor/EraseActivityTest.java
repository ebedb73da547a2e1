/*
 * Exercises the erase screen on a made 100x100 photo handed over through
 * AppConstants.defaultImage: manual erasing with the finger offset, undo and redo, auto clearing
 * of connected colours, restore, and moving and zooming the image. Touches go to the drawing view,
 * the second child of main_rel, and results are read back from its final bitmap, whose width and
 * height are taken after opening rather than assumed. Undo and redo finish off the main thread, so
 * their results are polled.
 */
package zennotec.waterfallphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import unnamed.AppConstants;
import zennotec.waterfallphotoeditor.Activity.EraseActivity;
import zennotec.waterfallphotoeditor.Activity.ImageActivity;
import zennotec.waterfallphotoeditor.Sabfile.DrawingView;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    private static final int RED = Color.RED;
    private EraseActivity activity;
    private DrawingView draw;
    private int w;
    private int h;

    /** Opens the screen on a made photo (left-to-right colour stripes, top-to-bottom within each). */
    private void open(int[][] stripes) {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            // The stripe index is x scaled to the number of stripes: with three stripes, columns 0
            // to 33 get stripe 0, 34 to 66 stripe 1 and 67 to 99 stripe 2; rows are split over a
            // stripe's colours the same way.
            int[] col = stripes[x * stripes.length / 100];
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, col[y * col.length / 100]);
            }
        }
        // Set before building, since the screen opens on this static image.
        AppConstants.defaultImage = photo;
        activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        draw = (DrawingView) ((ViewGroup) activity.findViewById(R.id.main_rel)).getChildAt(1);
        w = draw.getFinalBitmap().getWidth();
        h = draw.getFinalBitmap().getHeight();
    }

    private static void touch(View view, int action, float... xy) {
        // Coordinates come as x,y pairs, one per pointer; pointer ids run 0, 1 and so on in that
        // order, and an odd trailing value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The source is set to the touchscreen, as for a real finger.
        MotionEvent event = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private int pixel(float x, float y) {
        // Floats are truncated to the pixel they fall in.
        return draw.getFinalBitmap().getPixel((int) x, (int) y);
    }

    /** Undo and redo post from a worker thread: idle the main looper until the change shows. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds, before the final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void manualErasesAtOffsetThenUndoRedoAndSaveHandsOn() throws Exception {
        open(new int[][]{{RED}});
        click(R.id.iv_Manual);
        // The default offset is 200: the circle of radius 28 is cleared 200 px above the finger.
        float x = w / 2f;
        touch(draw, MotionEvent.ACTION_DOWN, x, 240);
        touch(draw, MotionEvent.ACTION_MOVE, x + 20, 240);
        touch(draw, MotionEvent.ACTION_UP, x + 20, 240);
        // The stroke runs from x to x+20 at y 40; (x+10, 65) lies 25 below it, inside the radius,
        // while (x, 72) lies 32 below, outside, and the finger's own spot at y 240 is untouched.
        assertEquals(0, Color.alpha(pixel(x, 40)));
        assertEquals(0, Color.alpha(pixel(x + 10, 40 + 25)));
        assertEquals(RED, pixel(x, 40 + 32));
        assertEquals(RED, pixel(x, 240));

        // Undo brings the red back and redo clears it again to 0, fully transparent.
        click(R.id.iv_Undo);
        waitFor(() -> pixel(x, 40) == RED);
        click(R.id.iv_Redo);
        waitFor(() -> pixel(x, 40) == 0);

        // Saving puts the edited bitmap in the static result slot, starts the editor and finishes
        // this screen.
        click(R.id.iv_save_erase);
        assertEquals(0, EraseActivity.resultBitmap.getPixel((int) x, 40));
        assertEquals(RED, EraseActivity.resultBitmap.getPixel(5, 5));
        assertEquals(ImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoClearsTheConnectedColoursWithinThreshold() {
        // near differs from red by at most 20 in any channel and far by 75, so they fall on either
        // side of the threshold.
        int near = Color.rgb(235, 12, 0);
        int far = Color.rgb(180, 0, 0);
        // Left: red, a shade within the threshold 30, a shade beyond it; middle blue; right red.
        open(new int[][]{{RED, near, far}, {Color.BLUE}, {RED}});
        click(R.id.iv_Auto);
        // With the 200 px offset the tap acts at (w/6, h/6), inside the top red band of the left
        // stripe.
        touch(draw, MotionEvent.ACTION_DOWN, w / 6f, h / 6f + 200);
        touch(draw, MotionEvent.ACTION_UP, w / 6f, h / 6f + 200);
        assertEquals(0, pixel(w / 6f, h / 6f));
        assertEquals(0, pixel(w / 6f, h / 2f));
        // far is beyond the threshold and stays; the blue stripe cuts the right red stripe off
        // from the tapped area, so it keeps its red although the colour matches.
        assertEquals(far, pixel(w / 6f, h * 5 / 6f));
        assertEquals(Color.BLUE, pixel(w / 2f, h / 6f));
        assertEquals(RED, pixel(w * 5 / 6f, h / 6f));
    }

    @Test
    public void restorePaintsTheOriginalBackOverTheTintedPreview() {
        open(new int[][]{{RED}});
        click(R.id.iv_Manual);
        touch(draw, MotionEvent.ACTION_DOWN, 100, 250);
        touch(draw, MotionEvent.ACTION_UP, 100, 250);
        assertEquals(0, pixel(100, 50));
        // Restore shows the preview, the first child of main_rel, and drawing at the same spot
        // again puts back the original's red.
        click(R.id.iv_Restore);
        View preview = ((ViewGroup) activity.findViewById(R.id.main_rel)).getChildAt(0);
        assertEquals(View.VISIBLE, preview.getVisibility());
        touch(draw, MotionEvent.ACTION_DOWN, 100, 250);
        touch(draw, MotionEvent.ACTION_UP, 100, 250);
        assertEquals(RED, pixel(100, 50));
    }

    @Test
    public void zoomDragsAndPinchesTheImageWithoutDrawing() {
        open(new int[][]{{RED}});
        View main = activity.findViewById(R.id.main_rel);
        // These touches go to main_rel, not the drawing view, so they move the image instead of
        // drawing.
        touch(main, MotionEvent.ACTION_DOWN, 100, 250);
        touch(main, MotionEvent.ACTION_MOVE, 120, 290);
        // A drag of (20, 40) shows up one for one as translation.
        assertEquals(20f, main.getTranslationX(), 0.01f);
        assertEquals(40f, main.getTranslationY(), 0.01f);
        // Pointer index 1 is packed into the action with ACTION_POINTER_INDEX_SHIFT; the two
        // pointers start 100 px apart.
        touch(main, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120, 290, 220, 290);
        touch(main, MotionEvent.ACTION_MOVE, 70, 290, 270, 290);
        // Moving them 200 px apart doubles the scale on both axes.
        assertEquals(2f, main.getScaleX(), 0.01f);
        assertEquals(2f, main.getScaleY(), 0.01f);
        // The pixel under the first touch is still red, so nothing was erased.
        assertEquals(RED, pixel(100, 50));
    }
}
