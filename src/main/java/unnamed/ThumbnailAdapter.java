package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import zennotec.waterfallphotoeditor.R;

// Shows the thumbnails of a list of FilterItems; the selected one is framed in the accent colour.
public class ThumbnailAdapter extends ArrayAdapter<FilterItem> {
    private int selected = -1;

    public ThumbnailAdapter(Context context, ArrayList items) {
        super(context, 0, (ArrayList<FilterItem>) items);
    }

    public void setSelected(int position) {
        this.selected = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(getContext());
            // The thumbnail keeps its shape at the strip's height; the padding shows the frame.
            view.setAdjustViewBounds(true);
            int pad = (int) (3 * getContext().getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
        }
        view.setImageResource(getItem(position).getThumbResId());
        view.setBackgroundColor(position == selected
                ? ContextCompat.getColor(getContext(), R.color.custom_main) : Color.TRANSPARENT);
        return view;
    }
}
