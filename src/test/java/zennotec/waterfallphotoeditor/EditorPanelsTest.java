/*
 * Drives the photo editor screen through its effect, overlay and frame panels, each time opened on
 * a plain 60x40 bitmap placed in the static result slot. Clicks and taps go through helpers that
 * idle the main looper afterwards, so posted work has run before any assertion. Effects are
 * compared by rendering two fixed sample colours through a view's colour filter. Overlays and
 * frames are compared by checking the shown bitmap's pixels against a drawable resource.
 */
package zennotec.waterfallphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import zennotec.waterfallphotoeditor.Activity.EraseActivity;
import zennotec.waterfallphotoeditor.Activity.ImageActivity;
import zennotec.waterfallphotoeditor.View.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {
    private ImageActivity editor;

    @Before
    public void open() {
        // The editor is built right after this static is assigned, so it has to be set first; each
        // test gets a fresh bitmap.
        Bitmap erased = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        erased.eraseColor(Color.rgb(200, 120, 60));
        EraseActivity.resultBitmap = erased;
        editor = Robolectric.buildActivity(ImageActivity.class).setup().get();
    }

    /** Two sample colours drawn through the view's colour filter. */
    private static String look(ImageView view) {
        // Two colours far apart are sampled, so two filters that agree on one colour still give
        // different strings; a null filter leaves both pixels as drawn.
        Bitmap src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, Color.rgb(200, 120, 60));
        src.setPixel(1, 0, Color.rgb(30, 90, 220));
        Bitmap out = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(view.getColorFilter());
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return Integer.toHexString(out.getPixel(0, 0)) + " " + Integer.toHexString(out.getPixel(1, 0));
    }

    private View click(int id) {
        View view = editor.findViewById(id);
        view.performClick();
        // performClick alone leaves anything the handler posted waiting in the paused main looper;
        // idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // One pointer at the view's vertical centre; the caller picks the action and x, and the
        // event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A real tap on the strip over its item at the position, wherever it has scrolled. */
    private static void tap(HorizontalListView strip, int position) {
        View child = strip.getChildAt(position);
        // The child's left edge is in the strip's content coordinates, so subtracting scrollX
        // gives its place on screen: a child at left 300 in a strip scrolled by 150 is hit at 150
        // plus half its width. Children are indexed directly, so the position must be one that has
        // a child.
        float x = child.getLeft() + child.getWidth() / 2f - strip.getScrollX();
        touch(strip, MotionEvent.ACTION_DOWN, x);
        touch(strip, MotionEvent.ACTION_UP, x);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean sameImage(ImageView view, int resId) {
        // sameAs compares size, config and pixels, so this holds only when the view shows a bitmap
        // with the resource's content; both casts expect a BitmapDrawable.
        Bitmap expected = ((BitmapDrawable) view.getResources().getDrawable(resId, null)).getBitmap();
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected);
    }

    @Test
    public void effectsStripPreviewsAndAppliesTwentyThreeDistinctLooks() {
        ImageView photo = editor.findViewById(R.id.im_crop);
        assertFalse(editor.findViewById(R.id.effect_list).isShown());
        click(R.id.effect1);
        assertTrue(editor.findViewById(R.id.effect_list).isShown());

        Set<String> looks = new HashSet<>();
        // Counting down leaves the original thumbnail as the last one clicked; every other id is
        // found by name, so effect 7 resolves to the id named ef7.
        for (int i = 22; i >= 0; i--) {
            int id = i == 0 ? R.id.ef_original
                    : editor.getResources().getIdentifier("ef" + i, "id", editor.getPackageName());
            ImageView thumb = (ImageView) click(id);
            // Each thumbnail already shows its own look, so after the click the photo must render
            // the samples the same way.
            assertEquals("effect " + i, look(thumb), look(photo));
            looks.add(look(photo));
        }
        // Twenty-three distinct strings means no two of the 23 choices, the original included,
        // render the samples alike.
        assertEquals(23, looks.size());
        // The last click was the original: it clears the filter left by effect 1.
        assertNull(photo.getColorFilter());
    }

    @Test
    public void overlayStripScrollsTapsAndSetsOpacity() {
        click(R.id.iv_frame);
        click(R.id.iv_OverLay);
        // The overlay footer takes the place of the filter footer.
        assertTrue(editor.findViewById(R.id.overlay_ll_Footer).isShown());
        assertFalse(editor.findViewById(R.id.filter_ll_Footer).isShown());

        HorizontalListView strip = editor.findViewById(R.id.grid_Overlay);
        assertEquals(15, strip.getChildCount());
        tap(strip, 0);
        assertTrue(sameImage(editor.overlayEffectView, R.drawable.trans));
        // The drag starts 10 px inside the right edge and moves 150 px left, which must scroll the
        // strip forward.
        float start = strip.getWidth() - 10f;
        touch(strip, MotionEvent.ACTION_DOWN, start);
        touch(strip, MotionEvent.ACTION_MOVE, start - 150);
        touch(strip, MotionEvent.ACTION_UP, start - 150);
        assertTrue(strip.getScrollX() > 0);

        tap(strip, 4);
        assertTrue(sameImage(editor.overlayEffectView, R.drawable.effect_4));
        // Only the tapped item has a coloured background; its neighbour at index 3 is back to
        // transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) strip.getChildAt(3).getBackground()).getColor());
        assertNotEquals(Color.TRANSPARENT, ((ColorDrawable) strip.getChildAt(4).getBackground()).getColor());

        ((SeekBar) editor.findViewById(R.id.opacity)).setProgress(51);
        // A progress of 51 gives alpha 0.2, that is 51/255.
        assertEquals(0.2f, editor.overlayEffectView.getAlpha(), 0.001f);
    }

    @Test
    public void frameStripSetsBackgroundAndOtherPanelsHideIt() {
        click(R.id.iv_frame);
        HorizontalListView strip = editor.findViewById(R.id.grid_Frame);
        assertEquals(13, strip.getChildCount());
        tap(strip, 1);
        // Item 1 shows bg2 while item 0 shows bg5, so positions do not follow the drawable
        // numbers.
        assertTrue(sameImage(editor.bgView, R.drawable.bg2));
        tap(strip, 0);
        assertTrue(sameImage(editor.bgView, R.drawable.bg5));

        // Opening the effects panel from the frame panel hides the filter footer and shows the
        // effect strip.
        click(R.id.effect1);
        assertFalse(editor.findViewById(R.id.filter_ll_Footer).isShown());
        assertTrue(editor.findViewById(R.id.effect_list).isShown());
    }
}
