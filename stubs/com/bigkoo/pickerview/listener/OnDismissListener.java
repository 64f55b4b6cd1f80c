// Stand-in for Android-PickerView's OnDismissListener: told when a picker is closed without a choice (cancel, back, outside tap).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
