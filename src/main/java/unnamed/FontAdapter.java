/*
 * Builds its rows in code rather than from a layout, reusing a recycled TextView when one is given
 * and loading the item's typeface from assets on every bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// The font grid: a sample "Abc" in each font of the asset paths.
public class FontAdapter extends ArrayAdapter<String> {
    public FontAdapter(ArrayList<String> fontPaths, Context context) {
        // Resource id 0, since getView is overridden and never inflates a layout.
        super(context, 0, fontPaths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
        view.setText("Abc");
        view.setTextSize(24);
        view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return view;
    }
}
