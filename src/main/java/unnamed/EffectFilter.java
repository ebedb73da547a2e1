package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

// The editor's colour effects: each puts one ColorMatrix filter on the view, the original clears it.
public class EffectFilter {
    public static void applyOriginal(ImageView view) {
        view.clearColorFilter();
    }

    // grey
    public static void applyEffect1(ImageView view) { look(view, 0f, 1f, 1f, 1f, 1f, 0f); }
    // sepia
    public static void applyEffect2(ImageView view) { look(view, 0f, 1.1f, 0.9f, 0.7f, 1f, 0f); }
    // inverted
    public static void applyEffect3(ImageView view) { look(view, 1f, 1f, 1f, 1f, -1f, 255f); }
    // warm
    public static void applyEffect4(ImageView view) { look(view, 1f, 1.2f, 1f, 0.8f, 1f, 0f); }
    // cool
    public static void applyEffect5(ImageView view) { look(view, 1f, 0.8f, 1f, 1.2f, 1f, 0f); }
    // faded
    public static void applyEffect6(ImageView view) { look(view, 0.7f, 1f, 1f, 1f, 0.7f, 60f); }
    // high contrast
    public static void applyEffect7(ImageView view) { look(view, 1f, 1f, 1f, 1f, 1.6f, -77f); }
    // bright
    public static void applyEffect8(ImageView view) { look(view, 1f, 1f, 1f, 1f, 1f, 50f); }
    // dark
    public static void applyEffect9(ImageView view) { look(view, 1f, 1f, 1f, 1f, 0.6f, 0f); }
    // vivid
    public static void applyEffect10(ImageView view) { look(view, 2f, 1f, 1f, 1f, 1f, 0f); }
    // muted
    public static void applyEffect11(ImageView view) { look(view, 0.4f, 1f, 1f, 1f, 1f, 0f); }
    // red tint
    public static void applyEffect12(ImageView view) { look(view, 1f, 1.3f, 0.9f, 0.9f, 1f, 0f); }
    // green tint
    public static void applyEffect13(ImageView view) { look(view, 1f, 0.9f, 1.3f, 0.9f, 1f, 0f); }
    // purple
    public static void applyEffect14(ImageView view) { look(view, 1f, 1.2f, 0.8f, 1.3f, 1f, 0f); }
    // noir: grey with hard contrast
    public static void applyEffect15(ImageView view) { look(view, 0f, 1f, 1f, 1f, 2f, -128f); }
    // vintage: faded sepia
    public static void applyEffect16(ImageView view) { look(view, 0f, 1.1f, 0.95f, 0.75f, 0.8f, 40f); }
    // night vision
    public static void applyEffect17(ImageView view) { look(view, 0f, 0.3f, 1.2f, 0.3f, 1f, 0f); }
    // teal
    public static void applyEffect18(ImageView view) { look(view, 1f, 0.6f, 1.1f, 1.1f, 1f, 0f); }
    // golden
    public static void applyEffect19(ImageView view) { look(view, 1.2f, 1.2f, 1.1f, 0.7f, 1f, 10f); }
    // grey negative
    public static void applyEffect20(ImageView view) { look(view, 0f, 1f, 1f, 1f, -1f, 255f); }
    // cold contrast
    public static void applyEffect21(ImageView view) { look(view, 0.6f, 0.9f, 1f, 1.3f, 1.3f, -30f); }
    // washed pink
    public static void applyEffect22(ImageView view) { look(view, 0.8f, 1.2f, 0.9f, 1.1f, 0.8f, 40f); }

    /**
     * Sets the saturation, then scales red, green and blue, then multiplies every colour channel by
     * gain and adds add (0..255); alpha is kept.
     */
    private static void look(ImageView view, float saturation, float r, float g, float b, float gain, float add) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        matrix.postConcat(new ColorMatrix(new float[] {
                r * gain, 0, 0, 0, add,
                0, g * gain, 0, 0, add,
                0, 0, b * gain, 0, add,
                0, 0, 0, 1, 0}));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
