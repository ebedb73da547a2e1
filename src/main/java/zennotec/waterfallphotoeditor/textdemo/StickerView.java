package zennotec.waterfallphotoeditor.textdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

// SHELL: filled under issue 7.
public class StickerView extends ImageView {
    public interface OperationListener {
        void onDelete();

        void onSelected(StickerView stickerView);

        void onBringToFront(StickerView stickerView);
    }

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public void setInEdit(boolean inEdit) {
    }

    public void setOperationListener(OperationListener listener) {
    }
}
