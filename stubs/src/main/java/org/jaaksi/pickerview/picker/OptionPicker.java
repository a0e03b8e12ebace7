/* Stand-in for the pickerview library (org.jaaksi.pickerview), not served by the registry: an option picker with one
 * column per level (hierarchy); level 0 lists setData's items, each further level the getSubs() of the row chosen one
 * level up. Confirm returns the chosen positions and options (null for a level with nothing to choose). Each column's tag
 * is its level (an Integer). */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private final OnOptionSelectListener listener;
    private final PickerView[] views;
    private final List<List<? extends OptionDataSet>> levels = new ArrayList<>();

    private OptionPicker(Builder builder) {
        super(builder.context, null);
        listener = builder.listener;
        views = new PickerView[builder.hierarchy];
        for (int i = 0; i < views.length; i++) {
            final int level = i;
            views[i] = createPickerView(level);
            views[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillFrom(level + 1);
                }
            });
            levels.add(new ArrayList<OptionDataSet>());
        }
    }

    public void setData(List<? extends OptionDataSet> data) {
        levels.set(0, data == null ? new ArrayList<OptionDataSet>() : data);
        for (PickerView view : views) {
            view.setValue(0);
        }
        fillFrom(0);
    }

    private OptionDataSet chosen(int level) {
        List<? extends OptionDataSet> items = levels.get(level);
        return items.isEmpty() ? null : items.get(views[level].getValue());
    }

    /** Refills the columns from level on, each from the row chosen one level up. */
    private void fillFrom(int level) {
        for (int i = level; i < views.length; i++) {
            if (i > 0) {
                OptionDataSet parent = chosen(i - 1);
                List<? extends OptionDataSet> subs = parent == null ? null : parent.getSubs();
                levels.set(i, subs == null ? new ArrayList<OptionDataSet>() : subs);
            }
            List<? extends OptionDataSet> items = levels.get(i);
            CharSequence[] labels = new CharSequence[items.size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = items.get(j).getCharSequence();
            }
            views[i].setItems(labels);
        }
    }

    @Override
    protected void onConfirm() {
        int[] positions = new int[views.length];
        OptionDataSet[] options = new OptionDataSet[views.length];
        for (int i = 0; i < views.length; i++) {
            positions[i] = views[i].getValue();
            options[i] = chosen(i);
        }
        listener.onOptionSelect(this, positions, options);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
