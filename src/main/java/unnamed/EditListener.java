package unnamed;

/** Told when the editor takes every sticker out of edit mode. */
public interface EditListener {
    void onEditCleared();
}
