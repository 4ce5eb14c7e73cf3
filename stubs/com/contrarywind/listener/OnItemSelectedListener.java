// Stand-in for Android-PickerView's wheel selection callback.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
