package unnamed;

/** One entry of the overlay or frame strip: its thumbnail and the image it applies. */
public class FilterItem {
    private final int thumbResId;
    private final int imageResId;

    public FilterItem(int thumbResId, int imageResId) {
        this.thumbResId = thumbResId;
        this.imageResId = imageResId;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public int getImageResId() {
        return imageResId;
    }
}
