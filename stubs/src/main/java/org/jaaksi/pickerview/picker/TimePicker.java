/* Stand-in for the pickerview library (org.jaaksi.pickerview), not served by the registry: a date picker with a column per
 * type bit (TYPE_YEAR 1, TYPE_MONTH 2, TYPE_DAY 4; e.g. 7 = year, month and day), limited to a range, starting at the
 * selected date, labelled by a Formatter, and returning the chosen day (00:00 local time) to OnTimeSelectListener.
 * Each column's tag is its type (an Integer). */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Only the year, month and day bits make columns in this stub, unlike the pickerview library's
 * TimePicker, which also offers hour and minute columns through further type bits; here those bits
 * add nothing, and the date returned always falls at 00:00.
 */
public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long num);
    }

    /** Labels each row with its plain number. */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long num) {
            return String.valueOf(num);
        }
    }

    private final OnTimeSelectListener listener;
    private final Formatter formatter;
    // start and end of the range, and the current choice, as {year, month 1-12, day}
    private final int[] start;
    private final int[] end;
    private int year;
    private int month;
    private int day;
    private PickerView yearView;
    private PickerView monthView;
    private PickerView dayView;

    private TimePicker(Builder builder) {
        super(builder.context, builder.interceptor);
        listener = builder.listener;
        formatter = builder.formatter;
        start = ymd(builder.startMillis);
        end = ymd(builder.endMillis);
        long selected = Math.max(builder.startMillis, Math.min(builder.endMillis, builder.selectedMillis));
        int[] chosen = ymd(selected);
        year = chosen[0];
        month = chosen[1];
        day = chosen[2];
        if ((builder.type & TYPE_YEAR) != 0) {
            yearView = createPickerView(TYPE_YEAR);
            yearView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    year = start[0] + newVal;
                    refresh();
                }
            });
        }
        if ((builder.type & TYPE_MONTH) != 0) {
            monthView = createPickerView(TYPE_MONTH);
            monthView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    month = minMonth() + newVal;
                    refresh();
                }
            });
        }
        if ((builder.type & TYPE_DAY) != 0) {
            dayView = createPickerView(TYPE_DAY);
            dayView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    day = minDay() + newVal;
                }
            });
        }
        refresh();
    }

    private static int[] ymd(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    private int minMonth() {
        return year == start[0] ? start[1] : 1;
    }

    private int maxMonth() {
        return year == end[0] ? end[1] : 12;
    }

    private int minDay() {
        return year == start[0] && month == start[1] ? start[2] : 1;
    }

    private int maxDay() {
        if (year == end[0] && month == end[1]) {
            return end[2];
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Keeps the choice inside the range and refills every column from it. */
    private void refresh() {
        month = Math.max(minMonth(), Math.min(maxMonth(), month));
        day = Math.max(minDay(), Math.min(maxDay(), day));
        fill(yearView, TYPE_YEAR, start[0], end[0], year);
        fill(monthView, TYPE_MONTH, minMonth(), maxMonth(), month);
        fill(dayView, TYPE_DAY, minDay(), maxDay(), day);
    }

    private void fill(PickerView view, int type, int min, int max, int current) {
        if (view == null) {
            return;
        }
        CharSequence[] labels = new CharSequence[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatter.format(this, type, i, min + i);
        }
        view.setItems(labels);
        view.setValue(current - min);
    }

    @Override
    protected void onConfirm() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        listener.onTimeSelect(this, c.getTime());
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long startMillis = 0L;
        private long endMillis = System.currentTimeMillis();
        private long selectedMillis = System.currentTimeMillis();
        private Interceptor interceptor;
        private Formatter formatter = new DefaultFormatter();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            this.selectedMillis = millis;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
