// Part of the crop view stand-in (stubs/com/isseiaoki/simplecropview): told when its image is loaded.
package unnamed;

public interface ImageLoadCallback {
    void onImageLoaded();

    void onLoadError(Throwable e);
}
