package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Drags the view it is set on with one finger and scales it with two.
public class ZoomTouchListener implements View.OnTouchListener {
    private float startX;
    private float startY;
    private float startDistance;
    private float startScale;
    private boolean dragging;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw (screen) coordinates, as the view's own ones move with it.
                this.startX = event.getRawX() - view.getTranslationX();
                this.startY = event.getRawY() - view.getTranslationY();
                this.dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A distance in the view's own coordinates times its scale is the one on screen.
                this.startDistance = distance(event) * view.getScaleX();
                this.startScale = view.getScaleX();
                // No drag after a pinch until the next first finger, so the view does not jump.
                this.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = this.startScale * distance(event) * view.getScaleX() / this.startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (this.dragging) {
                    view.setTranslationX(event.getRawX() - this.startX);
                    view.setTranslationY(event.getRawY() - this.startY);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
