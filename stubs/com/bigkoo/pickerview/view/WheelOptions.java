// Stand-in for Android-PickerView's WheelOptions: up to three linked option wheels; the second lists the first's children, the third
// the second's.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {
    private final NumberPicker[] wheels;
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;

    public WheelOptions(NumberPicker wheel1, NumberPicker wheel2, NumberPicker wheel3) {
        wheels = new NumberPicker[]{wheel1, wheel2, wheel3};
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheels[0]) {
                    wheels[1].setValue(0);
                }
                wheels[2].setValue(0);
                fill();
            }
        };
        wheel1.setOnValueChangedListener(relink);
        wheel2.setOnValueChangedListener(relink);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, ArrayList<ArrayList<ArrayList<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill();
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    private void fill() {
        BasePickerView.setLabels(wheels[0], labels(items1));
        int o1 = wheels[0].getValue();
        BasePickerView.setLabels(wheels[1], labels(items2 == null || o1 >= items2.size() ? null : items2.get(o1)));
        int o2 = wheels[1].getValue();
        boolean third = items3 != null && o1 < items3.size() && items3.get(o1) != null && o2 < items3.get(o1).size();
        BasePickerView.setLabels(wheels[2], labels(third ? items3.get(o1).get(o2) : null));
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setValue(option1);
        fill();
        wheels[1].setValue(option2);
        fill();
        wheels[2].setValue(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
    }
}
