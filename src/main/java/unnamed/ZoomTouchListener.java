package unnamed;

import android.view.MotionEvent;
import android.view.View;

// SHELL: filled under issue 5.
public class ZoomTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
