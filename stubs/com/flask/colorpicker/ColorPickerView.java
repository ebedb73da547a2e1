// Stand-in for the colour-picker library, which no registry serves. SHELL: filled under issue 7.
package com.flask.colorpicker;

import android.content.Context;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER }

    public ColorPickerView(Context context) {
        super(context);
    }
}
