/*
 * Shows three side-by-side wheels for province, city and area, all filled from a JSON raw resource
 * parsed into CityBean. Each WheelBean's obj holds its child list, so picking a province rebuilds
 * the city wheel from that province's cities and the area wheel from its first city, while picking
 * a city rebuilds only the area wheel. The three list fields mirror the data last handed to each
 * wheel, and the getters read them at each wheel's current position.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.CityBean;
import com.aigestudio.wheelpicker.OnItemSelectedListener;
import com.aigestudio.wheelpicker.R;
import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.WheelUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelAreaPicker2 extends LinearLayout implements IWheelAreaPicker {
    public CityBean mCityBean;
    public WheelPicker mWPProvince, mWPCity, mWPArea;
    public Context mContext;
    /**
     * These instances are passed to setData and later cleared and refilled in place; index n in a
     * list is item n on the matching wheel.
     */
    public List<WheelBean> provinceList = new ArrayList<>();
    public List<WheelBean> cityList = new ArrayList<>();
    public List<WheelBean> areaList = new ArrayList<>();
    /**
     * One LayoutParams instance is shared by all three wheels; width 0 with weight 1 gives each an
     * equal share of the horizontal row, with 5 raw pixels of margin on every side.
     */
    public LayoutParams mLayoutParams;

    public WheelAreaPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutParams();
        initView(context);
    }

    public static final float ITEM_TEXT_SIZE = 14;
    public static final String SELECTED_ITEM_COLOR = "#353535";

    /**
     * Rounds to the nearest pixel: 14 dp at density 3.0 gives 14*3+0.5 = 42.5, truncated to 42.
     */
    private int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initLayoutParams() {
        mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(5, 5, 5, 5);
        mLayoutParams.width = 0;
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        mContext = context;
        // The area resource must parse into a CityBean with a non-empty list whose first
        // province's first city carries a child list, because the code below reads index 0 and
        // iterates without null checks.
        String str = WheelUtils.getLocalFile(context, R.raw.area);
        mCityBean = WheelUtils.jsonToBeanObj(str, CityBean.class);
        mWPProvince = new WheelPicker(context);
        mWPCity = new WheelPicker(context);
        mWPArea = new WheelPicker(context);

        // Call order fixes the left-to-right order: province, city, area.
        initWheelPicker(mWPProvince, 1);
        initWheelPicker(mWPCity, 1);
        initWheelPicker(mWPArea, 1);

        provinceList.clear();
        // Each province keeps its city list in obj, so the city wheel can be rebuilt later without
        // searching mCityBean.
        for (CityBean.ListBean province : mCityBean.getList()) {
            provinceList.add(new WheelBean(province.getId(), province.getName(), province.getChildren()));
        }
        mWPProvince.setData(provinceList);
        // Start on the first province and its first city.
        setmWPCity(provinceList.get(0));
        setAreaList((List<CityBean.ChildrenBean>) cityList.get(0).getObj());

        mWPProvince.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, WheelBean wheelBean, int position) {
                // If the chosen province has no child list, setmWPCity returns early and the
                // previous cities stay on the wheel.
                setmWPCity(wheelBean);
                mWPCity.setSelectedItemPosition(0, false);
                // Reads the first entry of the freshly rebuilt cityList, matching the city wheel
                // just moved to position 0.
                setAreaList((List<CityBean.ChildrenBean>) cityList.get(0).getObj());
                mWPArea.setSelectedItemPosition(0);
            }
        });

        mWPCity.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, WheelBean wheelBean, int position) {
                // Only the area wheel changes; the province and city selections stay as they are.
                setmWPArea(wheelBean);
                mWPArea.setSelectedItemPosition(0, false);
            }
        });
    }

    /**
     * weight is written into the shared params before each use; every call here passes 1.
     */
    private void initWheelPicker(WheelPicker wheelPicker, float weight) {
        mLayoutParams.weight = weight;
        wheelPicker.setItemTextSize(dip2px(mContext, ITEM_TEXT_SIZE));
        wheelPicker.setSelectedItemTextColor(Color.parseColor(SELECTED_ITEM_COLOR));
        wheelPicker.setCurved(true);
        wheelPicker.setLayoutParams(mLayoutParams);
        addView(wheelPicker);
    }

    /**
     * Area items get no payload, since areas are the last level.
     */
    private void setAreaList(List<CityBean.ChildrenBean> areaList2) {
        areaList.clear();
        for (CityBean.ChildrenBean area : areaList2) {
            areaList.add(new WheelBean(area.getId(), area.getName()));
        }
        mWPArea.setData(areaList);
    }

    /**
     * Leaves the area wheel unchanged when the city has no child list.
     */
    private void setmWPArea(WheelBean WheelBean) {
        if (WheelBean.getObj() == null) {
            return;
        }
        setAreaList((List<CityBean.ChildrenBean>) WheelBean.getObj());
    }

    private void setmWPCity(WheelBean WheelBean) {
        if (WheelBean.getObj() == null) {
            return;
        }
        cityList.clear();
        // Each city keeps its area list in obj for setmWPArea and the province listener.
        for (CityBean.ChildrenBeanX city : (List<CityBean.ChildrenBeanX>) WheelBean.getObj()) {
            cityList.add(new WheelBean(city.getId(), city.getName(), city.getChildren()));
        }
        mWPCity.setData(cityList);
    }

    @Override
    public String getArea() {
        // Throws IndexOutOfBoundsException when the wheel position lies past the list, for example
        // when the list is empty.
        return areaList.get(mWPArea.getCurrentItemPosition()).getS();
    }

    @Override
    public int getAreaId() {
        return areaList.get(mWPArea.getCurrentItemPosition()).getI();
    }

    @Override
    public String getCity() {
        return cityList.get(mWPCity.getCurrentItemPosition()).getS();
    }

    @Override
    public int getCityId() {
        return cityList.get(mWPCity.getCurrentItemPosition()).getI();
    }

    @Override
    public String getProvince() {
        return provinceList.get(mWPProvince.getCurrentItemPosition()).getS();
    }

    @Override
    public int getProvinceId() {
        return provinceList.get(mWPProvince.getCurrentItemPosition()).getI();
    }

    /**
     * Searches every province's cities by name without stopping, so the last match wins: a name
     * found at province 2 city 0 and at province 5 city 1 selects 5 and 1. With no match, both
     * positions stay 0 and the first province and its first city are selected. Every province must
     * carry a child list, since each is cast and sized.
     */
    public void setCity(String city) {
        // A null or empty name leaves all wheels unchanged.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        int provicePos = 0;
        int cityPos = 0;
        List<CityBean.ChildrenBeanX> cityList1;
        for (int i = 0; i < provinceList.size(); i++) {
            cityList1 = (List<CityBean.ChildrenBeanX>) provinceList.get(i).getObj();
            for (int j = 0; j < cityList1.size(); j++) {
                if (city.equals(cityList1.get(j).getName())) {
                    provicePos = i;
                    cityPos = j;
                }
            }
        }

        // Rebuilds top-down so that each cityList and areaList read matches the wheel set just
        // before it.
        mWPProvince.setSelectedItemPosition(provicePos, false);
        setmWPCity(provinceList.get(provicePos));
        mWPCity.setSelectedItemPosition(cityPos, false);
        setAreaList((List<CityBean.ChildrenBean>) cityList.get(cityPos).getObj());
        mWPArea.setSelectedItemPosition(0, false);
    }
}
