/*
 * Drives Start_Activity through Robolectric. After setup it checks that both buttons are shown,
 * that clicking my_album starts My_Album_Activity, and that back starts Splash2Activity in a new
 * task and finishes the start screen.
 */
package zennotec.waterfallphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zennotec.waterfallphotoeditor.Activity.My_Album_Activity;
import zennotec.waterfallphotoeditor.Activity.Start_Activity;
import zennotec.waterfallphotoeditor.Splashexit6.activity.Splash2Activity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void startShowsButtonsOpensAlbumAndExitsOnBack() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        assertTrue(start.findViewById(R.id.start).isShown());
        assertTrue(start.findViewById(R.id.my_album).isShown());

        start.findViewById(R.id.my_album).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so the call after back sees only the intent that back started.
        Intent album = shadowOf(start).getNextStartedActivity();
        assertEquals(My_Album_Activity.class.getName(), album.getComponent().getClassName());

        start.onBackPressed();
        Intent exit = shadowOf(start).getNextStartedActivity();
        assertEquals(Splash2Activity.class.getName(), exit.getComponent().getClassName());
        // The flag is masked out of whatever other flags the intent carries rather than compared
        // whole.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(start.isFinishing());
    }
}
