/*
 * Callback carrying the picker, its chosen WheelBean and that item's position.
 */
package com.aigestudio.wheelpicker;

import com.aigestudio.wheelpicker.widgets.WheelBean;

public interface OnItemSelectedListener {
    void onItemSelected(WheelPicker picker, WheelBean wheelBean, int position);
}
