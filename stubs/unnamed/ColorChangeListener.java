// Part of the colour-picker stand-in: told of each colour picked on the wheel.
package unnamed;

public interface ColorChangeListener {
    void onColorSelected(int selectedColor);
}
