/*
 * Keeps a mutable ARGB copy of the given photo and draws into it through a Canvas. Manual and
 * restore strokes share one round brush whose transfer mode setMODE picks, and auto mode
 * flood-clears a region of similar colour. Touch points are mapped to bitmap coordinates through
 * the inverse image matrix, and each finished step is saved as an immutable snapshot.
 * setImageBitmap must run, and drawing must be enabled and a mode set, before touches have any
 * effect.
 */
package zennotec.waterfallphotoeditor.Sabfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

// Shows the photo as an editable bitmap: touches erase (manual, auto) or restore it, with undo and redo.
public class DrawingView extends ImageView {
    /**
     * onTouchEvent ignores every other value, including the starting 0, until setMODE is called.
     */
    public static final int MANUAL = 1;
    public static final int AUTO = 2;
    public static final int RESTORE = 4;
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * SRC copying makes the bitmap exactly equal to a snapshot, transparent pixels included. A
     * normal blend would leave pixels that are erased in the snapshot showing their current
     * colour.
     */
    private final Paint copyPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Snapshots after each step; step is the one shown.
    private final ArrayList<Bitmap> history = new ArrayList<>();
    private int step;
    private Bitmap bitmap;
    private Canvas canvas;
    private boolean drawingEnabled;
    private boolean touching;
    private int mode;
    private int offset;
    private int radius;
    private int threshold;
    private float touchX;
    private float touchY;
    private float[] last;

    public DrawingView(Context context) {
        super(context);
        this.brush.setStrokeCap(Paint.Cap.ROUND);
        this.copyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.markerPaint.setStyle(Paint.Style.STROKE);
        this.markerPaint.setStrokeWidth(3);
        this.markerPaint.setColor(0xFFFF0000);
    }

    @Override
    public void setImageBitmap(Bitmap original) {
        // A mutable copy, as a Canvas needs one; the original stays untouched so the restore
        // shader can read it.
        this.bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(this.bitmap);
        // Restore paints the original back through this shader; erasing ignores it.
        this.brush.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.history.clear();
        // Step 0 is the untouched copy, so undo never goes past the starting picture.
        this.history.add(this.bitmap.copy(Bitmap.Config.ARGB_8888, false));
        this.step = 0;
        super.setImageBitmap(this.bitmap);
    }

    public void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
        this.brush.setXfermode(new PorterDuffXfermode(mode == RESTORE ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void undo() {
        if (this.step > 0) {
            show(--this.step);
        }
    }

    public void redo() {
        if (this.step < this.history.size() - 1) {
            show(++this.step);
        }
    }

    /**
     * The live bitmap, not a copy, so later edits change what the caller holds.
     */
    public Bitmap getFinalBitmap() {
        return this.bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.drawingEnabled || (this.mode != MANUAL && this.mode != AUTO && this.mode != RESTORE)) {
            return false;
        }
        int action = event.getActionMasked();
        this.touchX = event.getX();
        this.touchY = event.getY();
        // The tool acts offset pixels above the finger, mapped from view to bitmap coordinates.
        float[] point = {this.touchX, this.touchY - this.offset};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        if (this.mode == AUTO) {
            // A tap outside the bitmap makes fill return false, so no empty step is recorded.
            if (action == MotionEvent.ACTION_DOWN && fill((int) point[0], (int) point[1])) {
                record();
            }
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The radius is in view pixels and mapRadius turns it into bitmap pixels. For example,
            // a 2000-pixel bitmap shown 1000 pixels wide maps radius 20 to 40, an 80-pixel stroke.
            this.brush.setStrokeWidth(2 * inverse.mapRadius(this.radius));
            if (action == MotionEvent.ACTION_DOWN) {
                this.canvas.drawPoint(point[0], point[1], this.brush);
            } else {
                this.canvas.drawLine(this.last[0], this.last[1], point[0], point[1], this.brush);
            }
            this.last = point;
        } else if (action == MotionEvent.ACTION_UP) {
            // Recorded only when the finger lifts, so one whole stroke is one undo step.
            record();
        }
        this.touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (this.touching) {
            // Drawn in view coordinates at the same offset and radius the tool uses, so the circle
            // marks where pixels change.
            viewCanvas.drawCircle(this.touchX, this.touchY - this.offset, this.radius, this.markerPaint);
        }
    }

    // Clears the pixels connected to (x, y) whose channels all lie within threshold of its colour.
    private boolean fill(int x, int y) {
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return false;
        }
        int[] pixels = new int[width * height];
        this.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = pixels[y * width + x];
        boolean[] seen = new boolean[pixels.length];
        // A pixel is pushed only when it is first marked seen, so the stack never holds more than
        // every pixel once.
        int[] stack = new int[pixels.length];
        int top = 0;
        stack[top++] = y * width + x;
        seen[y * width + x] = true;
        while (top > 0) {
            int i = stack[--top];
            // Pixels are cleared only when popped, and seen stops revisits, so every neighbour
            // tested below still has its original colour.
            pixels[i] = 0;
            // Left and right become -1 at a row edge, so the fill never wraps to the next row. Up
            // and down neighbours that fall off the image are dropped by the range check.
            for (int n : new int[]{i % width > 0 ? i - 1 : -1, i % width < width - 1 ? i + 1 : -1, i - width, i + width}) {
                if (n >= 0 && n < pixels.length && !seen[n] && near(pixels[n], seed)) {
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
        }
        this.bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return true;
    }

    private boolean near(int color, int seed) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Checks blue, green, red and alpha in turn. With threshold 30, channels 154 and 128
            // differ by 26 and pass; threshold 0 admits only the exact seed colour.
            if (Math.abs((color >>> shift & 0xFF) - (seed >>> shift & 0xFF)) > this.threshold) {
                return false;
            }
        }
        return true;
    }

    // Keeps the current bitmap as a new step, dropping the steps that were undone.
    private void record() {
        while (this.history.size() > this.step + 1) {
            this.history.remove(this.history.size() - 1);
        }
        // Each snapshot is a full ARGB_8888 copy at 4 bytes per pixel, so a 1000×1000 bitmap adds
        // about 4 MB per step.
        this.history.add(this.bitmap.copy(Bitmap.Config.ARGB_8888, false));
        this.step++;
    }

    private void show(int index) {
        this.canvas.drawBitmap(this.history.get(index), 0, 0, this.copyPaint);
        invalidate();
    }
}
