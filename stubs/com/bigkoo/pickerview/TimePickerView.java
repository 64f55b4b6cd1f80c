// Stand-in for Android-PickerView's TimePickerView: a bottom dialog of date and time wheels of the given type within a year range;
// confirm hands the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH, YEAR
    }

    public TimePickerView(Context context, Type type) {
        super(context);
        int fields = type == Type.ALL ? 5 : type == Type.YEAR_MONTH_DAY ? 3 : type == Type.YEAR_MONTH ? 2 : 1;
        NumberPicker[] wheels = new NumberPicker[5];
        for (int i = 0; i < fields; i++) {
            wheels[i] = addWheel();
        }
        wheelTime = new WheelTime(wheels);
    }

    public void setRange(int startYear, int endYear) {
        wheelTime.setRange(startYear, endYear);
    }

    /** Shows the given time on the wheels; null shows now. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        wheelTime.setPicker(calendar);
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    public WheelTime getWheelTime() {
        return wheelTime;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(wheelTime.getDate());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
