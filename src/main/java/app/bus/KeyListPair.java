/*
 * Holds two KeyListBean values, first and second, taken from the constructor as given; neither is
 * checked for null.
 */
package app.bus;

import com.gallelia.site.bean.KeyListBean;

public class KeyListPair {
    public KeyListBean first;
    public KeyListBean second;


    public KeyListPair(KeyListBean first, KeyListBean second) {
        this.first = first;
        this.second = second;
    }

    public KeyListBean getFirst() {
        return first;
    }

    public KeyListBean getSecond() {
        return second;
    }
}
