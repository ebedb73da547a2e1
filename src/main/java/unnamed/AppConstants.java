package unnamed;

import android.graphics.Bitmap;

/**
 * Values the screens hand each other: the texts of a share, the album folder under external
 * storage, the photo being edited and the last saved picture.
 */
public class AppConstants {
    public static String folderName = "PhotoEditor";
    public static String shareText = "Made with my photo editor.";
    public static String createdByText = "Photo Editor";
    public static String shareMoreText = "Have a look at this picture I made.";
    public static String savedImagePath;
    public static Bitmap defaultImage;
    public static Bitmap finalBitmap;
}
