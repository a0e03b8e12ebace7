/* Stand-in for the pickerview library (org.jaaksi.pickerview), not served by the registry: one wheel column of a picker,
 * built on the platform NumberPicker (its value is the index of the chosen row). The platform wheel always shows three
 * rows, so the visible item count is kept but does not change the drawing. */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {
    private int visibleItemCount = 3;

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = count;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    /** Whether the wheel wraps around from the last row to the first. */
    public void setIsCirculation(boolean circulation) {
        setWrapSelectorWheel(circulation);
    }

    /** Shows the given labels; the chosen row is kept when it still exists, else the nearest one. */
    public void setItems(CharSequence[] labels) {
        int current = getValue();
        String[] shown = new String[Math.max(labels.length, 1)];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = i < labels.length ? labels[i].toString() : "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.min(current, shown.length - 1));
    }
}
