package zennotec.waterfallphotoeditor.Sabfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

// SHELL: filled under issue 5.
public class DrawingView extends ImageView {
    private int offset;

    public DrawingView(Context context) {
        super(context);
    }

    public void setDrawingEnabled(boolean enabled) {
    }

    public void setMODE(int mode) {
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
    }

    public void setThreshold(int threshold) {
    }

    public void undo() {
    }

    public void redo() {
    }

    public Bitmap getFinalBitmap() {
        return null;
    }
}
