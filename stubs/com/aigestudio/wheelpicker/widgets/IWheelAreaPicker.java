// Stand-in for a missing class of the vendored WheelPicker fork (not served): the area picker's getters.
package com.aigestudio.wheelpicker.widgets;

public interface IWheelAreaPicker {
    String getProvince();

    int getProvinceId();

    String getCity();

    int getCityId();

    String getArea();

    int getAreaId();
}
