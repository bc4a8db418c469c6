// Stand-in for fennifith ColorPickerDialog (me.jfenn.colorpickerdialog, not served by Maven
// Central): the listener that receives the colour picked in a ColorPickerDialog.
package me.jfenn.colorpickerdialog.interfaces;

import androidx.annotation.Nullable;

public interface OnColorPickedListener<T> {
    void onColorPicked(@Nullable T pickerView, int color);
}
