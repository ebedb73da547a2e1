package unnamed;

import android.graphics.Bitmap;

// SHELL: filled under issue 5.
public class BitmapScaler {
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return bitmap;
    }
}
