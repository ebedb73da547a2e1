// Stand-in for the crop view library, which no registry serves: shows the image with a crop frame
// the user moves and resizes, and crops the frame's pixels out of the (rotated) image.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;

import unnamed.ImageLoadCallback;

public class CropImageView extends ImageView {
    public enum CropMode { FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private static final float CORNER_TOUCH = 48f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap image;
    private CropMode mode = CropMode.FREE;
    // Width over height the frame keeps; 0 for a free frame, -1 for the image's own ratio.
    private float ratio = 0f;
    // The frame in image (bitmap) coordinates.
    private RectF frame;
    // While a finger is down: 0 none, 1 moving the frame, 2 resizing from a corner.
    private int drag;
    private float lastX, lastY, anchorX, anchorY, signX, signY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (image == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImage(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true), null);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        switch (mode) {
            case FIT_IMAGE: setRatio(-1f); return;
            case RATIO_3_4: setRatio(3f / 4f); return;
            case RATIO_4_3: setRatio(4f / 3f); return;
            case RATIO_9_16: setRatio(9f / 16f); return;
            case RATIO_16_9: setRatio(16f / 9f); return;
            case FREE: setRatio(0f); return;
            default: setRatio(1f);
        }
    }

    public void setCustomRatio(int x, int y) {
        // The mode becomes null here, where the library sets CUSTOM, a value this stub's CropMode
        // lacks. The frame is then drawn and cropped as a plain rectangle.
        this.mode = null;
        setRatio((float) x / y);
    }

    public Bitmap getCroppedBitmap() {
        if (image == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        int w = Math.max(1, Math.min(Math.round(frame.width()), image.getWidth() - left));
        int h = Math.max(1, Math.min(Math.round(frame.height()), image.getHeight() - top));
        Bitmap crop = Bitmap.createBitmap(image, left, top, w, h);
        if (mode != CropMode.CIRCLE) {
            return crop;
        }
        Bitmap round = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, w, h), p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(crop, 0, 0, p);
        return round;
    }

    private void setRatio(float ratio) {
        this.ratio = ratio;
        if (image != null) {
            setImage(image, null);
        }
    }

    private float frameRatio() {
        return ratio < 0 ? (float) image.getWidth() / image.getHeight() : ratio;
    }

    // Shows the image with the given frame, or with the largest frame of the ratio centred in it.
    private void setImage(Bitmap bitmap, RectF initial) {
        image = bitmap;
        float w = bitmap.getWidth(), h = bitmap.getHeight(), r = frameRatio();
        if (initial != null) {
            frame = new RectF(initial);
        } else if (r == 0) {
            frame = new RectF(0, 0, w, h);
        } else {
            float fw = Math.min(w, h * r), fh = fw / r;
            frame = new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        }
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        RectF f = new RectF();
        getImageMatrix().mapRect(f, frame);
        f.offset(getPaddingLeft(), getPaddingTop());
        boolean round = mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE;
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (round) {
            shade.addOval(f, Path.Direction.CW);
        } else {
            shade.addRect(f, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawPath(shade, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(0xFFFFFFFF);
        if (round) {
            canvas.drawOval(f, paint);
        }
        canvas.drawRect(f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(p[0], image.getWidth()));
        float y = Math.max(0, Math.min(p[1], image.getHeight()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = inverse.mapRadius(CORNER_TOUCH);
                boolean right = Math.abs(p[0] - frame.right) < Math.abs(p[0] - frame.left);
                boolean bottom = Math.abs(p[1] - frame.bottom) < Math.abs(p[1] - frame.top);
                signX = right ? 1 : -1;
                signY = bottom ? 1 : -1;
                anchorX = right ? frame.left : frame.right;
                anchorY = bottom ? frame.top : frame.bottom;
                if (Math.abs(p[0] - (right ? frame.right : frame.left)) < reach
                        && Math.abs(p[1] - (bottom ? frame.bottom : frame.top)) < reach) {
                    drag = 2;
                } else {
                    drag = frame.contains(p[0], p[1]) ? 1 : 0;
                }
                lastX = x;
                lastY = y;
                return drag != 0;
            case MotionEvent.ACTION_MOVE:
                if (drag == 1) {
                    float dx = Math.max(-frame.left, Math.min(x - lastX, image.getWidth() - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, image.getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                } else if (drag == 2) {
                    float w = Math.max(1, signX * (x - anchorX)), h = Math.max(1, signY * (y - anchorY));
                    float r = frameRatio();
                    if (r != 0 && w / h > r) {
                        w = h * r;
                    } else if (r != 0) {
                        h = w / r;
                    }
                    frame.set(Math.min(anchorX, anchorX + signX * w), Math.min(anchorY, anchorY + signY * h),
                            Math.max(anchorX, anchorX + signX * w), Math.max(anchorY, anchorY + signY * h));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                drag = 0;
                return true;
        }
    }

    /** One load: the image's URI, the frame to start with and whether to apply that frame. */
    public class LoadRequest {
        private final Uri uri;
        private RectF initialFrame;
        private boolean useInitialFrame;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /** The frame to start with, in image coordinates; null means the default frame. */
        public LoadRequest initialFrameRect(RectF frame) {
            this.initialFrame = frame;
            return this;
        }

        /** Whether the frame given to initialFrameRect is applied; otherwise the default frame is. */
        public LoadRequest useInitialFrame(boolean use) {
            this.useInitialFrame = use;
            return this;
        }

        /** Loads the bitmap through the ContentResolver, here and now, and reports to the callback. */
        public void execute(ImageLoadCallback callback) {
            Bitmap bitmap;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                callback.onLoadError(e);
                return;
            }
            if (bitmap == null) {
                callback.onLoadError(new IllegalArgumentException("Not an image: " + uri));
                return;
            }
            setImage(bitmap, useInitialFrame ? initialFrame : null);
            callback.onImageLoaded();
        }
    }
}
