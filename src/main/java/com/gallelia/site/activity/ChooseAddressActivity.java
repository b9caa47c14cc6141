/*
 * Activity for picking an address on an AMap map. initData2 wires the map's load and camera
 * listeners and a GeocodeSearch whose results go to listener classes in app.callback. Those
 * classes read and update this activity's map, marker, location and region fields through the
 * static accessors and setters. The search box requests Inputtips suggestions on every change and
 * shows them in a list that hides when empty, while the city text opens a CityDialog whose choice
 * also comes back through the setters. Confirm returns the marker position with the address text,
 * and the MapView gets each lifecycle call forwarded.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.dialog.CityDialog;
import com.gallelia.site.view.MyRecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.callback.ChooseAddressCameraListener;
import app.callback.ChooseAddressCityListener;
import app.callback.ChooseAddressGeocodeListener;
import app.callback.ChooseAddressMapLoadedListener;
import app.callback.ChooseAddressTipAdapter;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Map address picker: the marker stays at the map centre and the centre is reverse geocoded; the
 * search box lists tips in the chosen city. Returns latitude, longitude, Province, City, area,
 * areaId and address.
 */
public class ChooseAddressActivity extends BaseBarActivity implements Inputtips.InputtipsListener {
    @BindView(R.id.mMapView)
    public MapView mMapView;
    @BindView(R.id.mCityTv)
    public TextView mCityTv;
    @BindView(R.id.mSearchEt)
    public EditText searchEt;
    @BindView(R.id.mAddressTv)
    public TextView mAddressTv;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;

    /**
     * Map controller taken from mMapView in initData2.
     */
    public AMap aMap;
    /**
     * Its position is the location that confirm returns.
     */
    public Marker centerMarker;
    public GeocodeSearch geocodeSearch;
    /**
     * Location from the user session, read by the listeners through getCurrentLocation.
     */
    public LocationBean currentLocation;
    /**
     * Start point from the caller's extras; 0 when absent.
     */
    public double initLatitude;
    public double initLongitude;
    public boolean autoLocate = false;
    /**
     * The region names and id put in the result; they change only through the static setters and
     * stay null until then.
     */
    public String province;
    public String city;
    public String area;
    public String areaId;
    public CityDialog cityDialog;
    public BaseRecyclerAdapter tipAdapter;
    /**
     * Shared with tipAdapter, so each clear or addAll followed by notifyDataSetChanged keeps the
     * list in step.
     */
    public List<Tip> tips = new ArrayList<>();

    /**
     * Static accessors through which the listener classes reach this activity's state.
     */
    public static AMap getAMap(ChooseAddressActivity activity) {
        return activity.aMap;
    }

    public static Marker getCenterMarker(ChooseAddressActivity activity) {
        return activity.centerMarker;
    }

    public static LocationBean getCurrentLocation(ChooseAddressActivity activity) {
        return activity.currentLocation;
    }

    public static GeocodeSearch getGeocodeSearch(ChooseAddressActivity activity) {
        return activity.geocodeSearch;
    }

    public static double getInitLatitude(ChooseAddressActivity activity) {
        return activity.initLatitude;
    }

    public static double getInitLongitude(ChooseAddressActivity activity) {
        return activity.initLongitude;
    }

    public static List<Tip> getTips(ChooseAddressActivity activity) {
        return activity.tips;
    }

    public static void moveMarker(ChooseAddressActivity activity, double latitude, double longitude) {
        // Moves the camera, not the marker, to the point at zoom level 16.
        activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
    }

    public static void setArea(ChooseAddressActivity activity, String area) {
        activity.area = area;
    }

    public static void setAreaId(ChooseAddressActivity activity, String areaId) {
        activity.areaId = areaId;
    }

    public static void setAutoLocate(ChooseAddressActivity activity, boolean autoLocate) {
        activity.autoLocate = autoLocate;
    }

    public static void setCity(ChooseAddressActivity activity, String city) {
        activity.city = city;
    }

    public static void setProvince(ChooseAddressActivity activity, String province) {
        activity.province = province;
    }

    @Override
    public void handleIntent(Intent intent) {
        initLatitude = intent.getDoubleExtra("mLatitude", 0);
        initLongitude = intent.getDoubleExtra("mLongitude", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_choose_address;
    }

    @Override
    public String getTitle2() {
        return "选择地址";
    }

    @Override
    public void initData2() {
        // The bar's right text becomes the confirm button that onClick handles.
        rightTv.setText("确定");
        rightTv.setVisibility(View.VISIBLE);
        currentLocation = UserSession.getInstance().getLocation();
        aMap = mMapView.getMap();
        // Added with empty options, so it may have no position yet; confirm checks for that.
        centerMarker = aMap.addMarker(new MarkerOptions());
        aMap.setOnMapLoadedListener(new ChooseAddressMapLoadedListener(this));
        aMap.setOnCameraChangeListener(new ChooseAddressCameraListener(this));
        geocodeSearch = new GeocodeSearch(this);
        // The listener is set right after creation, before any camera change can trigger a reverse
        // geocode.
        geocodeSearch.setOnGeocodeSearchListener(new ChooseAddressGeocodeListener(this));

        // The adapter gets the same tips list that the search callbacks refill.
        tipAdapter = new ChooseAddressTipAdapter(this, this, R.layout.item_address_tip, tips);
        recyclerView.setAdapter(tipAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hidden until a search returns tips.
        recyclerView.setVisibility(View.GONE);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the trimmed text, so each keystroke sends a new request
                // and emptying the box hides the list.
                searchTips(s.toString().trim());
            }
        });
    }

    public final void searchTips(String keyword) {
        // An empty keyword clears the list locally without sending a request.
        if (TextUtils.isEmpty(keyword)) {
            tips.clear();
            tipAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            return;
        }
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        // With a city the tips are limited to it; with a null or empty city they are not limited.
        query.setCityLimit(!TextUtils.isEmpty(city));
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        tips.clear();
        // Results replace the list. Any code other than 1000, or a null list, leaves it empty and
        // hidden.
        if (rCode == 1000 && list != null) tips.addAll(list);
        tipAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(tips.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Empties the search box and hides the tips. */
    public void onClear() {
        // setText also fires afterTextChanged, which calls searchTips with an empty keyword.
        searchEt.setText("");
        tips.clear();
        tipAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
    }

    @OnClick({R.id.mCityTv, R.id.right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mCityTv:
                // The dialog is built once and reused, and each open starts from the current city.
                if (cityDialog == null) cityDialog = new CityDialog(this, new ChooseAddressCityListener(this));
                cityDialog.openWithCity(city);
                break;
            case R.id.right_tv:
                LatLng position = centerMarker.getPosition();
                // Confirm needs both a marker position and a non-empty address line; otherwise a
                // toast shows and the picker stays open.
                if (position == null || TextUtils.isEmpty(mAddressTv.getText())) {
                    showToast("请选择地址");
                    return;
                }
                Intent data = new Intent();
                // Callers must read these exact keys, including the capitalised Province and City;
                // the region values may be null if never set.
                data.putExtra("latitude", position.latitude);
                data.putExtra("longitude", position.longitude);
                data.putExtra("Province", province);
                data.putExtra("City", city);
                data.putExtra("area", area);
                data.putExtra("areaId", areaId);
                data.putExtra("address", mAddressTv.getText().toString());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs every lifecycle call forwarded. This one comes after super.onCreate, which
        // must already have bound mMapView.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the same bundle that onCreate later passes back.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy before the views were bound, and the map is released
        // before the base class tears down.
        if (mMapView != null) mMapView.onDestroy();
        super.onDestroy();
    }
}
