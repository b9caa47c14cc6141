// Stand-in for SmartRefreshHeader 1.1.x's StoreHouseHeader (library not served): only the fields the app's dead
// header/anim classes touch, under the names they use.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;
import com.scwang.smartrefresh.header.storehouse.StoreHouseBarItem;
import java.util.ArrayList;
import java.util.List;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class StoreHouseHeader extends View implements RefreshHeader {
    public float i;
    public int h;
    public List<StoreHouseBarItem> d = new ArrayList<>();

    public StoreHouseHeader(Context context) {
        super(context);
    }
}
