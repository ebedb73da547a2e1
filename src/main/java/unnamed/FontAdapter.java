package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// The font grid: a sample "Abc" in each font of the asset paths.
public class FontAdapter extends BaseAdapter {
    private final ArrayList<String> fontPaths;
    private final Context context;

    public FontAdapter(ArrayList<String> fontPaths, Context context) {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.fontPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fontPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(this.context);
        view.setText("Abc");
        view.setTextSize(24);
        view.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontPaths.get(position)));
        return view;
    }
}
