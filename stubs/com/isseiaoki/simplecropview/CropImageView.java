// Stand-in for the crop view library, which no registry serves. SHELL: filled under issue 4.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ImageLoadCallback;

public class CropImageView extends ImageView {
    public enum CropMode { FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRequest a(Uri uri) {
        return new LoadRequest();
    }

    public void a(RotateDegrees degrees) {
    }

    public void setCropMode(CropMode mode) {
    }

    public void setCustomRatio(int x, int y) {
    }

    public Bitmap getCroppedBitmap() {
        return null;
    }

    public class LoadRequest {
        public LoadRequest a(RectF frame) {
            return this;
        }

        public LoadRequest a(boolean b) {
            return this;
        }

        public void a(ImageLoadCallback callback) {
        }
    }
}
