/*
 * Covers saving from the editor, the share screen that follows, and the album list. Save writes a
 * JPEG of the editor's main frame into the album folder and records its path in
 * AppConstants.savedImagePath. The share screen shows that file, clears a progress overlay from a
 * background thread, and offers share targets and the album. The album screen fills the static
 * Start_Activity.albumPaths from the folder, newest first, and shows a downscaled thumbnail per
 * file.
 */
package zennotec.waterfallphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import unnamed.AppConstants;
import zennotec.waterfallphotoeditor.Activity.EraseActivity;
import zennotec.waterfallphotoeditor.Activity.ImageActivity;
import zennotec.waterfallphotoeditor.Activity.My_Album_Activity;
import zennotec.waterfallphotoeditor.Activity.ShareActivity;
import zennotec.waterfallphotoeditor.Activity.Start_Activity;

@RunWith(RobolectricTestRunner.class)
public class SaveShareAlbumTest {
    private static File albumDir() {
        // AppConstants.folderName directly under external storage; saved files are checked to land
        // here.
        return new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
    }

    @Test
    public void saveWritesFrameThenShareShowsSharesAndOpensAlbum() throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // A solid red 120x90 image seeds the editor.
        EraseActivity.resultBitmap = photo;
        ImageActivity editor = Robolectric.buildActivity(ImageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View frame = editor.findViewById(R.id.frame_fl_Main);
        editor.findViewById(R.id.iv_save).performClick();

        File saved = new File(AppConstants.savedImagePath);
        assertEquals(albumDir(), saved.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the header is decoded, which gives type and size without the pixels.
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(saved)) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals("image/jpeg", size.outMimeType);
        // The saved image has the frame view's size, not the 120x90 of the source.
        assertEquals(frame.getWidth(), size.outWidth);
        assertEquals(frame.getHeight(), size.outHeight);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals(saved.getPath(), ((TextView) share.findViewById(R.id.ic_path)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.ivFinalImage)).getDrawable());
        View overlay = share.findViewById(R.id.saveimageframe);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The progress thread sleeps in real time; its posts wait in the paused main looper.
        for (int i = 0; i < 300 && overlay.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, overlay.getVisibility());

        ViewGroup container = share.findViewById(R.id.container);
        int children = container.getChildCount();
        share.findViewById(R.id.generate_confetti_once_btn).performClick();
        // One press of the confetti button adds exactly one view to the container.
        assertEquals(children + 1, container.getChildCount());

        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting an intent that no activity resolves fails, and each
        // share button then shows its not-installed toast.
        shadowOf(app).checkActivities(true);
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_instagram, R.id.iv_Hike};
        String[] names = {"WhatsApp", "Facebook", "Instagram", "Hike"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
        // Turned off again so the chooser below can be started.
        shadowOf(app).checkActivities(false);

        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the saved path parsed as a Uri, not a file Uri.
        assertEquals(Uri.parse(saved.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.album_btn).performClick();
        assertEquals(My_Album_Activity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // The album button also finishes the share screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void failedSaveOpensNoShareScreen() throws Exception {
        // A blank bitmap is enough, since the save is made to fail.
        EraseActivity.resultBitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        ImageActivity editor = Robolectric.buildActivity(ImageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(albumDir().createNewFile()); // a file where the album folder goes: no write can succeed
        editor.findViewById(R.id.iv_save).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // No share screen is started after the failure.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void albumListsSavedPicturesNewestFirstAndIsEmptyWithoutThem() throws Exception {
        Robolectric.buildActivity(My_Album_Activity.class).setup();
        // Before the folder exists the album opens with an empty list.
        assertTrue(Start_Activity.albumPaths.isEmpty());

        albumDir().mkdirs();
        // The names make alphabetical order the reverse of date order: b.jpeg is older, a.jpeg
        // newer.
        File older = new File(albumDir(), "b.jpeg");
        File newer = new File(albumDir(), "a.jpeg");
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Times are milliseconds since the epoch; the newer file gets the later one.
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_500_000_000_000L);
        My_Album_Activity album = Robolectric.buildActivity(My_Album_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), Start_Activity.albumPaths);
        GridView grid = album.findViewById(R.id.album_grid);
        assertEquals(2, grid.getChildCount());
        Bitmap thumb = ((android.graphics.drawable.BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap();
        // A thumbnail narrower than the 600 px file shows the grid displays a reduced copy.
        assertTrue(thumb.getWidth() < 600);
    }
}
