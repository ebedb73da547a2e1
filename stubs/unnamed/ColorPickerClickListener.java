// Part of the colour-picker stand-in: the positive button's listener, given the picked colour.
package unnamed;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
