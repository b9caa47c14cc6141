/*
 * Shows a project's location on an AMap map and offers a "到这里去" button that starts navigation
 * there. Coordinates arrive in the intent as "lat" and "lon". initData2 configures the map, places
 * a marker and animates the camera onto it. The activity's lifecycle calls are forwarded to the
 * MapView, which it needs in order to draw and release itself. The button calls openMapNavigation,
 * which opens a geo: URI when the AMap app is installed and otherwise opens its market page.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;

/*项目导航*/
public class ProjectNaviAcitivity extends BaseBarActivity{
    @BindView(R.id.mMapView)
    public MapView mMapView;

    public AMap aMap;
    public UiSettings uiSettings;
    public double latitude;
    public double longitude;

    @Override
    public void handleIntent(Intent intent) {
        // Missing extras fall back to 0, so the marker and the navigation target then sit at
        // latitude 0, longitude 0.
        latitude=intent.getDoubleExtra("lat",0);
        longitude=intent.getDoubleExtra("lon",0);
    }

    @Override
    public String getTitle2() {
        return "项目导航";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_navi;
    }

    @Override
    public void initData2() {
        // Fetches the map object only once and reuses it afterwards.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//矢量地图模式
        aMap.showBuildings(true);
        aMap.showMapText(true);

        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);//显示默认的比例尺控件
        uiSettings.setZoomControlsEnabled(true);//设置是否显示默认的放大缩小按钮
        uiSettings.setCompassEnabled(true);//显示默认的指南针
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);

        showDestination();
        rightTv.setText("到这里去");
        rightTv.setVisibility(View.VISIBLE);
        // Hides the base bar's shadow view on this screen.
        shadowView.setVisibility(View.GONE);
    }

    /**
     * Nothing is requested from the network here, so no data ever arrives.
     */
    @Override
    public void handleData(BaseBean t, int type, Object ext) {

    }

    /*展示目的地坐标*/
    public final void showDestination(){
        // A NullPointerException anywhere in placing the marker or moving the camera is turned
        // into a "no project location" toast instead of a crash.
        try {
            LatLng latLng = new LatLng(latitude, longitude);
            aMap.getProjection().toScreenLocation(latLng);
            // Anchor 0.5, 0.5 centres the icon on the coordinate rather than putting its bottom
            // edge there.
            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.position)))
                    .setPosition(latLng);
            // Camera target is the project point at zoom 12, tilt 0 and bearing 30, animated over
            // 1000 ms with no completion callback.
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(latLng, 12, 0, 30)
            ), 1000, null);
        }catch (NullPointerException e){
            showToast("未获取到项目位置");
        }

    }

    @OnClick(R.id.right_tv)
    public void onClick(View view){
        if(view.getId()==R.id.right_tv){
            openMapNavigation(this,latitude,longitude);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarded after super.onCreate; the remaining lifecycle overrides and
        // onSaveInstanceState forward to the MapView the same way.
        mMapView.onCreate(savedInstanceState);//地图必须调用此方法（此方法用户保护地图生命周期）
    }

    @Override
    public void onDestroy() {
        // Guarded against null, unlike the other forwards, so teardown does not throw when the map
        // view is absent.
        super.onDestroy();
        if(mMapView!=null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /*调用高德地图进行导航*/
    public void openMapNavigation(Context context,double latitude,double longitude){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Example: latitude 31.2 and longitude 121.5 give the URI "geo:31.2,121.5".
            String uri = "geo:" + latitude + "," + longitude;//策略：有设备安装高德地图的话，调用高德导航。没有则跳转到应用市场
            // Without AMap installed, a toast is shown and the market page for AMap is opened
            // instead of the geo URI.
            if(isAmapInstalled(context)){
                intent.setData(Uri.parse(uri));
                context.startActivity(intent); //启动调用
            }else {
                ToastUtils.showShort("您尚未安装高德地图");
                Uri uri1=Uri.parse("market://details?id=com.autonavi.minimap");
                context.startActivity(new Intent(Intent.ACTION_VIEW,uri1));
            }
        }catch (NullPointerException exception){
            ToastUtils.showShort("未获取到项目位置");
        }
    }

    /*检测设备是否安装高德地图*/
    public final boolean isAmapInstalled(Context context){
        final PackageManager mPackageManager = context.getPackageManager();
        PackageInfo mPackageInfo;
        try {
            mPackageInfo = mPackageManager.getPackageInfo(
                    "com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if (mPackageInfo == null) {
            return false;
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
