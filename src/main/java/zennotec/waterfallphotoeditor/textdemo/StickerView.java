/*
 * Keeps its own Matrix as the image matrix, centring the drawable on first layout and then
 * changing the matrix on touch. A drag translates it, the blue bottom-right handle scales and
 * rotates it about the sticker's centre, and the red top-left handle asks the listener to delete.
 * The drawable must be set before layout and the listener before the first touch, as both are used
 * directly.
 */
package zennotec.waterfallphotoeditor.textdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

// A sticker drawn through its own matrix; in edit it shows a border, a delete and a scale-and-rotate control.
public class StickerView extends ImageView {
    public interface OperationListener {
        void onDelete();

        void onSelected(StickerView stickerView);

        void onBringToFront(StickerView stickerView);
    }

    /**
     * NONE ignores moves; ACTION_UP and ACTION_CANCEL return to it.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * Reused by mapCorners, so each call overwrites the array an earlier call returned.
     */
    private final float[] corners = new float[8];
    private boolean inEdit;
    private OperationListener listener;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        // Handle radius and touch reach of 12 dp, e.g. 36 pixels at density 3.
        this.radius = 12 * getResources().getDisplayMetrics().density;
        this.paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first sizing centres the drawable, e.g. a 400-pixel drawable in a 1080-pixel
        // view moves right by 340; later resizes keep the user's placement.
        if (oldw == 0 && oldh == 0) {
            this.matrix.setTranslate((w - getDrawable().getIntrinsicWidth()) / 2f, (h - getDrawable().getIntrinsicHeight()) / 2f);
            setImageMatrix(this.matrix);
        }
    }

    /** Corners of the placed sticker: top-left, top-right, bottom-right, bottom-left. */
    private float[] mapCorners() {
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        this.matrix.mapPoints(this.corners, new float[]{0, 0, w, 0, w, h, 0, h});
        return this.corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.inEdit) {
            return;
        }
        float[] c = mapCorners();
        this.paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            // The modulo wraps the last edge from bottom-left back to top-left.
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], this.paint);
        }
        this.paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], this.radius, this.paint);
        this.paint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], this.radius, this.paint);
        this.paint.setColor(Color.WHITE);
        // A cross reaching half the radius each way marks the red circle as delete.
        float d = this.radius / 2;
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, this.paint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, this.paint);
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.hypot(x - cx, y - cy) <= this.radius;
    }

    /** True when the point falls on the sticker's bitmap. */
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        this.matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getDrawable().getIntrinsicWidth() && p[1] <= getDrawable().getIntrinsicHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = mapCorners();
                // The delete handle is tested first, so it wins where the two handles overlap;
                // both handles respond only in edit mode.
                if (this.inEdit && near(x, y, c[0], c[1])) {
                    this.listener.onDelete();
                    return true;
                }
                if (this.inEdit && near(x, y, c[4], c[5])) {
                    this.mode = SCALE_ROTATE;
                } else if (onBitmap(x, y)) {
                    this.mode = DRAG;
                    this.listener.onSelected(this);
                    this.listener.onBringToFront(this);
                } else {
                    // Returning false on down lets the touch go to views beneath when it misses
                    // the sticker.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == DRAG) {
                    this.matrix.postTranslate(x - this.lastX, y - this.lastY);
                } else if (this.mode == SCALE_ROTATE) {
                    c = mapCorners();
                    // The midpoint of the top-left to bottom-right diagonal is the sticker's
                    // centre under any rotation.
                    float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
                    // Ratio of the finger's distance from the centre now to its distance before:
                    // 100 pixels growing to 150 gives 1.5. The change in angle between the two
                    // directions turns the sticker with the finger.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(this.lastX - cx, this.lastY - cy));
                    double turn = Math.atan2(y - cy, x - cx) - Math.atan2(this.lastY - cy, this.lastX - cx);
                    this.matrix.postScale(scale, scale, cx, cy);
                    this.matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                }
                setImageMatrix(this.matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.mode = NONE;
                break;
        }
        // Saved on every handled event, so each MOVE applies only the change since the previous
        // one.
        this.lastX = x;
        this.lastY = y;
        return true;
    }
}
