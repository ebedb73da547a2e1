/*
 * Builds each row in code, reusing a recycled ImageView when the list passes one and setting the
 * item's drawable on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

// The sticker strip: one ImageView per drawable id.
public class StickerAdapter extends ArrayAdapter<Integer> {
    public StickerAdapter(Context context, ArrayList<Integer> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        // getItem returns an Integer, which is unboxed to the drawable resource id.
        view.setImageResource(getItem(position));
        return view;
    }
}
