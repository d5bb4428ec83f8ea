package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mylhyl.circledialog.params.TitleParams;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityPoiNearBinding;

import app.mapkit.LocationUtils;
import app.mapkit.MapUrls;
import app.mapkit.PermissionUtils;

import com.mylhyl.circledialog.CircleDialog;

/**
 * Screen of nearby-place categories. It starts Baidu location updates that fill the application's
 * shared POI model. Each category button opens the nearby-search screen with its keyword.
 */
public class PoiNearActivity42 extends BaseActivity42<ActivityPoiNearBinding> {
    /**
     * Passed to the search screen with every keyword. It starts true and only the checkbox layout
     * toggles it.
     */
    private boolean mCheckbox = true;
    private LocationClient mLocClient;

    private void map() {
        initMapSdk();
    }

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, PoiNearActivity42.class));
    }

    /**
     * Opens the nearby search for one keyword. It acts only when isPermiss() reports GPS usable,
     * then asks for the location permissions. If they are denied, nothing happens.
     */
    private void toActivityDetails(final String str) {
        if (isPermiss()) {
            PermissionUtils.ensureActivityPermissions(this, PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // mCheckbox is read when the grant arrives, not at the click, so a toggle made
                    // while the permission prompt is open is the value passed on.
                    SearAddressNearActivity42.startIntent(PoiNearActivity42.this, str, mCheckbox);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Builds and starts one location client on the application context. The listener is registered
     * and the options are set before start(), so the first fix already uses them.
     */
    public void initMapSdk() {
        try {
            this.mLocClient = new LocationClient(MyApplication42.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes arrive in bd09ll coordinates. Anything reading the POI model gets latitude and
        // longitude in that system.
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setOpenGps(true);
        // Interval in milliseconds: 10000 means a new fix about every 10 seconds while the client
        // runs.
        locationClientOption.setScanSpan(10000);
        locationClientOption.setIsNeedAltitude(true);
        // The listener reads the city and the address string, which the SDK fills only when the
        // address is requested here.
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        locationClientOption.setLocationNotify(true);
        locationClientOption.setNeedDeviceDirect(true);
        this.mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bDLocation) {
                // Ignore missing or invalid fixes
                if (bDLocation == null || bDLocation.getLatitude() == 0.0d || bDLocation.getLongitude() == 0.0d || bDLocation.getLatitude() == Double.MIN_VALUE || bDLocation.getLongitude() == Double.MIN_VALUE) {
                    return;
                }
                // Each accepted fix overwrites the shared model in place. Its name is always set
                // to "我的位置", and the city label on this screen is refreshed from the same fix.
                MyApplication42.getInstance().getPoiModel().setLongitude(bDLocation.getLongitude());
                MyApplication42.getInstance().getPoiModel().setLatitude(bDLocation.getLatitude());
                MyApplication42.getInstance().getPoiModel().setName("我的位置");
                MyApplication42.getInstance().getPoiModel().setCity(bDLocation.getCity());
                MyApplication42.getInstance().getPoiModel().setAltitude(bDLocation.getAltitude());
                MyApplication42.getInstance().getPoiModel().setAddress(bDLocation.getAddrStr());
                ((ActivityPoiNearBinding) viewBinding).cityText.setText(bDLocation.getCity());
            }
        });
        // Options go in after the listener and before start(). Moving start() earlier would let it
        // run with the default options.
        this.mLocClient.setLocOption(locationClientOption);
        this.mLocClient.start();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Location starts before any click handler is bound, so the model may already hold a fix
        // when the user picks a category.
        map();

        findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search icon skips the GPS and permission checks and passes an empty keyword.
                SearAddressNearActivity42.startIntent(PoiNearActivity42.this, "", mCheckbox);
            }
        });
        ((ActivityPoiNearBinding) viewBinding).checkboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and swaps the icon to match, so the icon always shows the value
                // sent with the next search.
                PoiNearActivity42.this.mCheckbox = !PoiNearActivity42.this.mCheckbox;
                ((ActivityPoiNearBinding) PoiNearActivity42.this.viewBinding).checkboxIcon.setImageResource(PoiNearActivity42.this.mCheckbox ? R.drawable.my_dingicon_xs_y : R.drawable.my_dingicon_xs_x);
            }
        });

        ((ActivityPoiNearBinding) viewBinding).food.setOnClickListener(view -> toActivityDetails("美食"));
        ((ActivityPoiNearBinding) viewBinding).chineseFood.setOnClickListener(view -> toActivityDetails("中餐"));
        ((ActivityPoiNearBinding) viewBinding).hotpot.setOnClickListener(view -> toActivityDetails("火锅"));
        // The location row only closes this screen.
        findViewById(R.id.llLocation).setOnClickListener(view -> finish());
        ((ActivityPoiNearBinding) viewBinding).fastFood.setOnClickListener(view -> toActivityDetails("快餐"));
        ((ActivityPoiNearBinding) viewBinding).barbecue.setOnClickListener(view -> toActivityDetails("烧烤"));
        ((ActivityPoiNearBinding) viewBinding).milkTea.setOnClickListener(view -> toActivityDetails("奶茶"));
        ((ActivityPoiNearBinding) viewBinding).buffet.setOnClickListener(view -> toActivityDetails("自助餐"));
        ((ActivityPoiNearBinding) viewBinding).bar.setOnClickListener(view -> toActivityDetails("酒吧"));
        ((ActivityPoiNearBinding) viewBinding).cafe.setOnClickListener(view -> toActivityDetails("咖啡厅"));
        ((ActivityPoiNearBinding) viewBinding).westernFood.setOnClickListener(view -> toActivityDetails("西餐"));

        ((ActivityPoiNearBinding) viewBinding).scenicSpot.setOnClickListener(view -> toActivityDetails("景点"));
        ((ActivityPoiNearBinding) viewBinding).park.setOnClickListener(view -> toActivityDetails("公园"));
        ((ActivityPoiNearBinding) viewBinding).historicSite.setOnClickListener(view -> toActivityDetails("名胜古迹"));
        ((ActivityPoiNearBinding) viewBinding).scenicArea.setOnClickListener(view -> toActivityDetails("风景区"));
        ((ActivityPoiNearBinding) viewBinding).resort.setOnClickListener(view -> toActivityDetails("度假村"));
        ((ActivityPoiNearBinding) viewBinding).zoo.setOnClickListener(view -> toActivityDetails("动物园"));
        ((ActivityPoiNearBinding) viewBinding).botanicalGarden.setOnClickListener(view -> toActivityDetails("植物园"));
        ((ActivityPoiNearBinding) viewBinding).museum.setOnClickListener(view -> toActivityDetails("博物馆"));

        ((ActivityPoiNearBinding) viewBinding).hotel.setOnClickListener(view -> toActivityDetails("酒店"));
        ((ActivityPoiNearBinding) viewBinding).guesthouse.setOnClickListener(view -> toActivityDetails("宾馆"));
        ((ActivityPoiNearBinding) viewBinding).budgetHotel.setOnClickListener(view -> toActivityDetails("快捷酒店"));
        ((ActivityPoiNearBinding) viewBinding).starHotel.setOnClickListener(view -> toActivityDetails("星级酒店"));
        ((ActivityPoiNearBinding) viewBinding).discountHotel.setOnClickListener(view -> toActivityDetails("特价酒店"));
        ((ActivityPoiNearBinding) viewBinding).youthHostel.setOnClickListener(view -> toActivityDetails("青年旅社"));
        ((ActivityPoiNearBinding) viewBinding).apartmentHotel.setOnClickListener(view -> toActivityDetails("公寓酒店"));

        ((ActivityPoiNearBinding) viewBinding).hospital.setOnClickListener(view -> toActivityDetails("医院"));
        ((ActivityPoiNearBinding) viewBinding).supermarket.setOnClickListener(view -> toActivityDetails("超市"));
        ((ActivityPoiNearBinding) viewBinding).pharmacy.setOnClickListener(view -> toActivityDetails("药店"));
        ((ActivityPoiNearBinding) viewBinding).toilet.setOnClickListener(view -> toActivityDetails("厕所"));
        ((ActivityPoiNearBinding) viewBinding).vegetableMarket.setOnClickListener(view -> toActivityDetails("菜市场"));
        ((ActivityPoiNearBinding) viewBinding).courier.setOnClickListener(view -> toActivityDetails("快递"));
        ((ActivityPoiNearBinding) viewBinding).hardwareStore.setOnClickListener(view -> toActivityDetails("五金店"));
        ((ActivityPoiNearBinding) viewBinding).photoStudio.setOnClickListener(view -> toActivityDetails("照相馆"));
        ((ActivityPoiNearBinding) viewBinding).bookstore.setOnClickListener(view -> toActivityDetails("书店"));
        ((ActivityPoiNearBinding) viewBinding).stadium.setOnClickListener(view -> toActivityDetails("体育馆"));

        ((ActivityPoiNearBinding) viewBinding).shopping.setOnClickListener(view -> toActivityDetails("购物"));
        ((ActivityPoiNearBinding) viewBinding).mall.setOnClickListener(view -> toActivityDetails("商场"));
        ((ActivityPoiNearBinding) viewBinding).shoppingCenter.setOnClickListener(view -> toActivityDetails("购物中心"));
        ((ActivityPoiNearBinding) viewBinding).hypermarket.setOnClickListener(view -> toActivityDetails("大型超市"));
        ((ActivityPoiNearBinding) viewBinding).pedestrianStreet.setOnClickListener(view -> toActivityDetails("步行街"));
        ((ActivityPoiNearBinding) viewBinding).wandaPlaza.setOnClickListener(view -> toActivityDetails("万达广场"));
        ((ActivityPoiNearBinding) viewBinding).walmart.setOnClickListener(view -> toActivityDetails("沃尔玛"));
        ((ActivityPoiNearBinding) viewBinding).store24h.setOnClickListener(view -> toActivityDetails("24小时店"));

        ((ActivityPoiNearBinding) viewBinding).bank.setOnClickListener(view -> toActivityDetails("银行"));
        ((ActivityPoiNearBinding) viewBinding).atm.setOnClickListener(view -> toActivityDetails("ATM"));
        ((ActivityPoiNearBinding) viewBinding).bankOfChina.setOnClickListener(view -> toActivityDetails("中国银行"));
        ((ActivityPoiNearBinding) viewBinding).constructionBank.setOnClickListener(view -> toActivityDetails("建设银行"));
        ((ActivityPoiNearBinding) viewBinding).icbc.setOnClickListener(view -> toActivityDetails("工商银行"));
        ((ActivityPoiNearBinding) viewBinding).merchantsBank.setOnClickListener(view -> toActivityDetails("招商银行"));
        ((ActivityPoiNearBinding) viewBinding).agriculturalBank.setOnClickListener(view -> toActivityDetails("农业银行"));
        ((ActivityPoiNearBinding) viewBinding).communicationsBank.setOnClickListener(view -> toActivityDetails("交通银行"));
        ((ActivityPoiNearBinding) viewBinding).chinaPost.setOnClickListener(view -> toActivityDetails("中国邮政"));
        ((ActivityPoiNearBinding) viewBinding).pingAnBank.setOnClickListener(view -> toActivityDetails("平安银行"));

        ((ActivityPoiNearBinding) viewBinding).gasStation.setOnClickListener(view -> toActivityDetails("加油站"));
        ((ActivityPoiNearBinding) viewBinding).subwayStation.setOnClickListener(view -> toActivityDetails("地铁站"));
        ((ActivityPoiNearBinding) viewBinding).parkingLot.setOnClickListener(view -> toActivityDetails("停车场"));
        ((ActivityPoiNearBinding) viewBinding).busStop.setOnClickListener(view -> toActivityDetails("公交站"));
        ((ActivityPoiNearBinding) viewBinding).coachStation.setOnClickListener(view -> toActivityDetails("汽车站"));
        ((ActivityPoiNearBinding) viewBinding).cngStation.setOnClickListener(view -> toActivityDetails("加气站"));
        ((ActivityPoiNearBinding) viewBinding).serviceArea.setOnClickListener(view -> toActivityDetails("服务区"));
        ((ActivityPoiNearBinding) viewBinding).chargingStation.setOnClickListener(view -> toActivityDetails("充电站"));
        ((ActivityPoiNearBinding) viewBinding).highSpeedRailStation.setOnClickListener(view -> toActivityDetails("高铁站"));
        ((ActivityPoiNearBinding) viewBinding).trainStation.setOnClickListener(view -> toActivityDetails("火车站"));

        ((ActivityPoiNearBinding) viewBinding).leisure.setOnClickListener(view -> toActivityDetails("休闲娱乐"));
        ((ActivityPoiNearBinding) viewBinding).internetCafe.setOnClickListener(view -> toActivityDetails("网吧"));
        ((ActivityPoiNearBinding) viewBinding).bathhouse.setOnClickListener(view -> toActivityDetails("洗浴"));
        ((ActivityPoiNearBinding) viewBinding).footMassage.setOnClickListener(view -> toActivityDetails("足疗"));
        ((ActivityPoiNearBinding) viewBinding).cinema.setOnClickListener(view -> toActivityDetails("电影院"));
        ((ActivityPoiNearBinding) viewBinding).massage.setOnClickListener(view -> toActivityDetails("按摩"));
        ((ActivityPoiNearBinding) viewBinding).ktv.setOnClickListener(view -> toActivityDetails("KTV"));
        ((ActivityPoiNearBinding) viewBinding).amusementPark.setOnClickListener(view -> toActivityDetails("游乐园"));
    }

    public void s234ets() {
    }

    public void s2et3s() {
    }

    public void s2ets() {
    }

    public void s344ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }

    // Asks the user to turn on GPS when it is off; returns whether GPS is usable.
    public boolean isPermiss() {
        // Below API 23 the method returns true without looking at GPS.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!LocationUtils.isGpsEnabled(this)) {
                // Non-blocking dialog: "暂不" just closes it, and "打开" sends the user to the system
                // location settings.
                new CircleDialog.Builder().setTitle("提示").configTitle((TitleParams params) -> params.showDivider = true).setWidth(0.5f).setText("您的GPS未打开，某些功能不能使用，请打开GPS").setNegative("暂不", null).setPositive("打开", view -> {
                    // Request code 9007 tags the return from the settings screen.
                    PoiNearActivity42.this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 9007);
                    return true;
                }).show(getSupportFragmentManager());

                // Returns at once while the dialog is still showing. The click that triggered the
                // check is dropped, and the user has to tap again after enabling GPS.
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops only a client that exists and is running. A client that was never created or is
        // already stopped is left alone.
        LocationClient locationClient = this.mLocClient;
        if (locationClient == null || !locationClient.isStarted()) {
            return;
        }
        this.mLocClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again the client that onPause stopped.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        // The ad is placed into adContainer on every resume, not once per creation.
        adControl.showBanner(((ActivityPoiNearBinding) viewBinding).adContainer, this);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_poi_near;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
