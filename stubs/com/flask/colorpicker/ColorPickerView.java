// Stand-in for the colour-picker library, which no registry serves: a wheel of density rings by
// density hue steps (white at the centre, full colours at the rim); a touch picks a cell's colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorChangeListener;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists in this stub's enum, unlike the library, which also offers CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private final int density;
    private final ColorChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ring, step;

    public ColorPickerView(Context context, int density, int initialColor, ColorChangeListener listener) {
        super(context);
        this.density = density;
        this.listener = listener;
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        this.ring = Math.round(hsv[1] * (density - 1));
        this.step = Math.round(hsv[0] * density / 360f) % density;
    }

    public int getSelectedColor() {
        return colorAt(this.ring, this.step);
    }

    private int colorAt(int ring, int step) {
        return Color.HSVToColor(new float[]{step * 360f / this.density, ring / (this.density - 1f), 1f});
    }

    /** Width of one ring: the rings fill the smaller side of the view. */
    private float ringWidth() {
        return Math.min(getWidth(), getHeight()) / (2f * this.density - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, rw = ringWidth(), sweep = 360f / this.density;
        this.paint.setStyle(Paint.Style.FILL);
        for (int r = this.density - 1; r >= 0; r--) {
            float outer = (r + 0.5f) * rw;
            RectF oval = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
            for (int s = 0; s < this.density; s++) {
                this.paint.setColor(colorAt(r, s));
                canvas.drawArc(oval, (s - 0.5f) * sweep, sweep, true, this.paint);
            }
        }
        double angle = Math.toRadians(this.step * sweep);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.BLACK);
        canvas.drawCircle(cx + (float) Math.cos(angle) * this.ring * rw, cy + (float) Math.sin(angle) * this.ring * rw, rw / 3, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double degrees = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        this.ring = Math.min(this.density - 1, Math.round((float) Math.hypot(dx, dy) / ringWidth()));
        this.step = (int) Math.round(degrees * this.density / 360) % this.density;
        invalidate();
        this.listener.onColorSelected(getSelectedColor());
        return true;
    }
}
