/*
 * Shows a wheel picker for choosing an area within a given city, then hands the picked area name
 * and id to a listener. initViews applies the city to the picker, and the sure button reads the
 * picker's current area.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelAreaPicker2;
import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;

public class AreaDialog extends BaseDialog {
    @BindView(R.id.wheel_area)
    public WheelAreaPicker2 wheelAreaPicker;
    /**
     * city is read only in initViews, so changing the field after that has no effect on the
     * picker.
     */
    public String city;
    public OnAreaSelectedListener areaListener = null;

    public AreaDialog(@NonNull Context context, String city, OnAreaSelectedListener listener) {
        super(context);
        this.city = city;
        areaListener = listener;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_area, null);
    }

    @Override
    public void initViews(View view) {
        wheelAreaPicker.setCity(city);
    }

    @OnClick({R.id.cancel_picker, R.id.sure_picker})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.cancel_picker:
                dismiss();
                break;
            // dismiss is called only inside the listener check, so with a null listener the sure
            // button leaves the dialog open.
            case R.id.sure_picker:
                if (areaListener != null) {
                    areaListener.onAreaSelected(wheelAreaPicker.getArea(), wheelAreaPicker.getAreaId());
                    dismiss();
                }
                break;
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(String provice, int area);
    }
}
