// Stand-in for a missing class of the vendored WheelPicker fork (not served): the debug switch.
package com.aigestudio.wheelpicker;

public interface IDebug {
    void setDebug(boolean isDebug);
}
