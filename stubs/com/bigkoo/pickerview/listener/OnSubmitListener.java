// Stand-in for Android-PickerView's submit callback: told when the picker's confirm button is pressed; the caller reads the wheels.
package com.bigkoo.pickerview.listener;

public interface OnSubmitListener {
    void onSubmit();
}
