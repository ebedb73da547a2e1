/*
 * Exercises ImageActivity's sticker layer and TextActivity under Robolectric. Helpers build the
 * editor over a blank bitmap, add stickers from the gallery, send single touches and render views
 * to read pixels back. Most checks map a point of the 48-pixel placeholder through the sticker's
 * image matrix and test what is drawn or touched there. The activities are built apart, so the
 * text tests hand TextActivity's result back to the editor themselves.
 */
package zennotec.waterfallphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zennotec.waterfallphotoeditor.Activity.EraseActivity;
import zennotec.waterfallphotoeditor.Activity.ImageActivity;
import zennotec.waterfallphotoeditor.Activity.TextActivity;
import zennotec.waterfallphotoeditor.View.HorizontalListView;
import zennotec.waterfallphotoeditor.textdemo.StickerView;

@RunWith(RobolectricTestRunner.class)
public class StickerAndTextTest {
    /**
     * Runs the tasks queued on the main looper, so posted work has run before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImageActivity editor() {
        // The static EraseActivity.resultBitmap gets a blank 200×160 image before setup() takes
        // ImageActivity through its start-up calls, so it is already set during onCreate.
        EraseActivity.resultBitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(ImageActivity.class).setup().get();
    }

    /**
     * Opens the sticker gallery, clicks the item at the given position and idles. The return
     * relies on the newest sticker being last in stickerViews.
     */
    private static StickerView addSticker(ImageActivity a, int position) {
        a.findViewById(R.id.iv_Sticker).performClick();
        ((HorizontalListView) a.findViewById(R.id.stickergallary)).performItemClick(null, position, position);
        idle();
        return (StickerView) a.stickerViews.get(a.stickerViews.size() - 1);
    }

    private static boolean touch(View v, int action, float x, float y) {
        // Sends one event with down and event times of 0 and no meta state. The result is whether
        // the view or a child consumed it, which the tests use to tell a handled touch from one
        // that falls through.
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Sticker point (x, y) of the 48-pixel placeholder, where it is placed now. */
    private static float[] at(StickerView sv, float x, float y) {
        float[] p = {x, y};
        sv.getImageMatrix().mapPoints(p);
        return p;
    }

    private static int pixel(View v, float x, float y) {
        // Draws the view into a fresh bitmap of its own size. The coordinates are cut to whole
        // pixels and must lie inside the view, or getPixel throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) x, (int) y);
    }

    private static int drawn(Bitmap b) {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        for (int p : pixels) n += p != 0 ? 1 : 0;
        return n;
    }

    @Test
    public void tapAddsStickerInEditOnlyTheNewestAndDeleteControlRemovesIt() {
        ImageActivity a = editor();
        StickerView first = addSticker(a, 0);
        StickerView second = addSticker(a, 1);
        assertEquals(56, ((HorizontalListView) a.findViewById(R.id.stickergallary)).getAdapter().getCount());
        assertEquals(3 + 2, a.mainFrame.getChildCount());
        // c is where the newest sticker's top-left placeholder corner sits in view coordinates.
        // The point 6 px left of it is outside the placeholder, where only the sticker in edit
        // draws its red delete control.
        float[] c = at(second, 0, 0);
        assertEquals(Color.RED, pixel(second, c[0] - 6, c[1]));
        assertNotEquals(Color.RED, pixel(first, c[0] - 6, c[1]));

        // A touch 4 px up and left of that corner lands on the second sticker's delete control.
        // Sent through mainFrame, it takes the sticker off the frame and out of stickerViews.
        touch(a.mainFrame, MotionEvent.ACTION_DOWN, c[0] - 4, c[1] - 4);
        assertNull(second.getParent());
        assertFalse(a.stickerViews.contains(second));
        // the first one is not in edit: its delete control is off and the touch passes it by
        assertFalse(touch(first, MotionEvent.ACTION_DOWN, c[0] - 4, c[1] - 4));
        assertSame(a.mainFrame, first.getParent());
        // a touch on it selects it and puts it in edit
        assertTrue(touch(a.mainFrame, MotionEvent.ACTION_DOWN, c[0] + 24, c[1] + 24));
        assertSame(first, a.activeSticker);
        assertEquals(Color.RED, pixel(first, c[0] - 6, c[1]));

        // with a newer sticker dragged aside, a touch on the older one brings it to the front
        StickerView third = addSticker(a, 2);
        // Dragging the third sticker 100 px right, from c+24 to c+124, moves it off the spot, so
        // the next touch at c+24 reaches the first sticker.
        touch(third, MotionEvent.ACTION_DOWN, c[0] + 24, c[1] + 24);
        touch(third, MotionEvent.ACTION_MOVE, c[0] + 124, c[1] + 24);
        touch(third, MotionEvent.ACTION_UP, c[0] + 124, c[1] + 24);
        assertTrue(touch(a.mainFrame, MotionEvent.ACTION_DOWN, c[0] + 24, c[1] + 24));
        assertSame(first, a.stickerViews.get(a.stickerViews.size() - 1));
    }

    @Test
    public void dragMovesControlScalesAndRotatesAndOffStickerTouchFallsThrough() {
        StickerView sv = addSticker(editor(), 1);
        // The placeholder's centre, point (24, 24), is expected at the middle of the view, so a
        // new sticker starts centred.
        float[] c = at(sv, 24, 24);
        assertArrayEquals(new float[]{sv.getWidth() / 2f, sv.getHeight() / 2f}, c, 0.01f);
        // 60 px up and left of the centre is 36 px past the corner, which lies 24 px away, so the
        // touch is expected to go unconsumed.
        assertFalse(touch(sv, MotionEvent.ACTION_DOWN, c[0] - 60, c[1] - 60));

        // A drag from the centre moves the sticker by the finger's offset: after 70 right and 20
        // down, the centre sits at c + (70, 20).
        touch(sv, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(sv, MotionEvent.ACTION_MOVE, c[0] + 70, c[1] + 20);
        touch(sv, MotionEvent.ACTION_UP, c[0] + 70, c[1] + 20);
        float[] moved = at(sv, 24, 24);
        assertArrayEquals(new float[]{c[0] + 70, c[1] + 20}, moved, 0.01f);

        // bottom-right control dragged a quarter turn round the centre, twice as far out
        float[] br = at(sv, 48, 48);
        // With y pointing down, a quarter turn takes the corner's offset from the centre, (bx,
        // by), to (-by, bx), and that offset is then doubled. For example, an offset of (24, 24)
        // gives a target 48 left and 48 below the centre.
        float[] to = {moved[0] - 2 * (br[1] - moved[1]), moved[1] + 2 * (br[0] - moved[0])};
        touch(sv, MotionEvent.ACTION_DOWN, br[0], br[1]);
        touch(sv, MotionEvent.ACTION_MOVE, to[0], to[1]);
        // The corner is expected under the finger and the centre unmoved, so one drag both doubles
        // the size and turns the sticker 90 degrees about its centre.
        assertArrayEquals(to, at(sv, 48, 48), 0.01f);
        assertArrayEquals(moved, at(sv, 24, 24), 0.01f);
    }

    @Test
    public void textIsAskedStyledAndReturnedAsStickerAndBackAddsNothing() {
        ImageActivity a = editor();
        a.findViewById(R.id.iv_Text).performClick();
        // TextActivity is built from the very intent the iv_Text click started, so it receives
        // whatever the editor put in.
        Intent request = shadowOf(a).getNextStartedActivity();
        TextActivity t = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView preview = t.findViewById(R.id.tvEnterText);

        t.findViewById(R.id.ivDone).performClick();
        assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        EditText input = ask.findViewById(R.id.etForEnterText);
        // The dialog's own done button, pressed with an empty field, sets an error on the field
        // instead of handing on text.
        ask.findViewById(R.id.ivDoneForEnterText).performClick();
        assertEquals("Please Add Text First", input.getError().toString());
        input.setText("Hello");
        ask.findViewById(R.id.ivDoneForEnterText).performClick();
        assertEquals("Hello", preview.getText().toString());

        t.findViewById(R.id.ivSize).performClick();
        ((SeekBar) t.findViewById(R.id.sbSize)).setProgress(60);
        assertEquals(60f, preview.getTextSize(), 0.01f);
        t.findViewById(R.id.ivOpacity).performClick();
        ((SeekBar) t.findViewById(R.id.sbOpacity)).setProgress(51);
        assertEquals(0.2f, preview.getAlpha(), 0.01f);
        t.findViewById(R.id.ivFont).performClick();
        idle();
        GridView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.gvFontList);
        assertEquals(3, fonts.getChildCount());
        for (int i = 0; i < 3; i++) { // the samples differ in style; each click hands on its own font
            fonts.performItemClick(fonts.getChildAt(i), i, i);
            assertEquals(((TextView) fonts.getChildAt(i)).getTypeface().getStyle(), preview.getTypeface().getStyle());
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        idle();
        t.findViewById(R.id.ivDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        // The text image comes from the static TextActivity.textBitmap and must be smaller than
        // the preview on both sides, as it is cut to the drawn text.
        Bitmap text = TextActivity.textBitmap;
        int w = text.getWidth(), h = text.getHeight();
        assertTrue(w < preview.getWidth() && h < preview.getHeight());
        // the trim cuts away only transparent pixels: every drawn pixel of the preview is kept
        preview.setDrawingCacheEnabled(true);
        assertEquals(drawn(preview.getDrawingCache()), drawn(text));

        // RESULT_OK is passed back with null data, and the new sticker is expected to hold the
        // very bitmap that textBitmap holds.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, a.stickerViews.size());
        StickerView sticker = (StickerView) a.stickerViews.get(0);
        assertSame(text, ((BitmapDrawable) sticker.getDrawable()).getBitmap());
        assertSame(a.mainFrame, sticker.getParent());

        a.findViewById(R.id.iv_Text).performClick();
        request = shadowOf(a).getNextStartedActivity();
        TextActivity back = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        // Back finishes TextActivity, and passing on whatever result code it set must not add a
        // second sticker.
        back.findViewById(R.id.ivBack).performClick();
        assertTrue(back.isFinishing());
        shadowOf(a).receiveResult(request, shadowOf(back).getResultCode(), null);
        assertEquals(1, a.stickerViews.size());
    }

    /** TextActivity started on its own, with the text entered in the dialog it opens with. */
    private static TextActivity textActivityWith(String text) {
        TextActivity t = Robolectric.buildActivity(TextActivity.class).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etForEnterText)).setText(text);
        ask.findViewById(R.id.ivDoneForEnterText).performClick();
        idle();
        return t;
    }

    @Test
    public void doneWithTextThatDrawsNothingAsksForTextAndReturnsNothing() {
        // Three spaces get through the dialog but draw no pixels. Done is expected to treat them
        // like no text: a toast, the activity left open and no RESULT_OK.
        TextActivity t = textActivityWith("   ");
        t.findViewById(R.id.ivDone).performClick();
        assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
    }

    /**
     * Touches the open picker's wheel at fractions of its width and height, then presses OK. It
     * idles first so the wheel has been laid out, and again so the button's work has run.
     */
    private static void pick(float fx, float fy) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        idle();
        View wheel = shadowOf(picker).getView();
        assertTrue(wheel instanceof ColorPickerView);
        touch(wheel, MotionEvent.ACTION_DOWN, fx * wheel.getWidth(), fy * wheel.getHeight());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickerOkHandsItsColourToTheTextAndToTheShadow() {
        TextActivity t = textActivityWith("Hi");
        TextView preview = t.findViewById(R.id.tvEnterText);

        t.findViewById(R.id.ivTextColor).performClick();
        pick(0.99f, 0.5f); // rim at 0 degrees: full red
        assertEquals(Color.RED, preview.getCurrentTextColor());

        t.findViewById(R.id.ivShadowColor).performClick();
        pick(0.5f, 0.99f); // rim at 90 degrees
        ((SeekBar) t.findViewById(R.id.sbTextShadow)).setProgress(4);
        // A point straight below the wheel's centre lies at 90 degrees because screen y points
        // down, so the shadow gets hue 90 at full saturation and value.
        assertEquals(Color.HSVToColor(new float[]{90, 1, 1}), preview.getShadowColor());
        assertEquals(4f, preview.getShadowRadius(), 0.01f);
        assertEquals(Color.RED, preview.getCurrentTextColor());
    }
}
