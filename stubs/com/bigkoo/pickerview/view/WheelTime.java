// Stand-in for Android-PickerView's WheelTime: year, month, day, hour and minute wheels as the picker's type asks; the day wheel
// follows the month's length.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class WheelTime {
    private final NumberPicker[] wheels;
    private int startYear = 1900;

    /** wheels: year, month, day, hour, minute; a null entry is a field not shown. */
    public WheelTime(NumberPicker[] wheels) {
        this.wheels = wheels;
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(dayRange);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(dayRange);
        }
        setRange(1900, 2100);
        setPicker(Calendar.getInstance());
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        if (wheels[0] != null) {
            wheels[0].setMinValue(startYear);
            wheels[0].setMaxValue(endYear);
        }
    }

    public void setPicker(Calendar calendar) {
        int[] max = {wheels[0] == null ? 0 : wheels[0].getMaxValue(), 12, 31, 23, 59};
        int[] min = {startYear, 1, 1, 0, 0};
        int[] values = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setMinValue(min[i]);
                wheels[i].setMaxValue(max[i]);
                wheels[i].setValue(values[i]);
            }
        }
        updateDays();
        if (wheels[2] != null) {
            wheels[2].setValue(values[2]);
        }
    }

    private void updateDays() {
        if (wheels[2] != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(value(0, 2000), value(1, 1) - 1, 1);
            wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private int value(int index, int fallback) {
        return wheels[index] == null ? fallback : wheels[index].getValue();
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            if (wheel != null) {
                wheel.setWrapSelectorWheel(cyclic);
            }
        }
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0, calendar.get(Calendar.YEAR)), value(1, 1) - 1, value(2, 1), value(3, 0), value(4, 0));
        return calendar.getTime();
    }

    /** The chosen time as "year-month-day hour:minute", e.g. "2024-3-5 9:30". */
    public String getTime() {
        return value(0, 1970) + "-" + value(1, 1) + "-" + value(2, 1) + " " + value(3, 0) + ":" + value(4, 0);
    }
}
