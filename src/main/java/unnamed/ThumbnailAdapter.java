package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import zennotec.waterfallphotoeditor.R;

// Shows the thumbnails of a list of FilterItems; the selected one is framed in the accent colour.
public class ThumbnailAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList items;
    private int selected = -1;

    public ThumbnailAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public void setSelected(int position) {
        this.selected = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // The thumbnail keeps its shape at the strip's height; the padding shows the frame.
            view.setAdjustViewBounds(true);
            int pad = (int) (3 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
        }
        view.setImageResource(((FilterItem) items.get(position)).getThumbResId());
        view.setBackgroundColor(position == selected
                ? ContextCompat.getColor(context, R.color.custom_main) : Color.TRANSPARENT);
        return view;
    }
}
