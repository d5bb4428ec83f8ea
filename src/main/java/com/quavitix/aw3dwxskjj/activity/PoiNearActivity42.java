/*
 * Shows a grid of nearby-place categories and keeps a shared "my location" record up to date while
 * the screen is visible. initParam starts a location client whose listener copies each valid fix
 * into the application's PoiModel and the city label. Each category button runs toActivityDetails,
 * which must pass a GPS-on check and then a runtime location-permission check before it opens
 * SearAddressNearActivity42 with that button's keyword and the current checkbox state. onPause
 * stops the client and onResume starts it again, so fixes arrive only while the activity is in the
 * foreground.
 */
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
 * The layout comes from initContentView, and the binding is reached through the base class's
 * viewBinding field.
 */
public class PoiNearActivity42 extends BaseActivity42<ActivityPoiNearBinding> {
    /**
     * Starts true and is flipped only by the checkbox row. Every search launch passes its current
     * value as the third argument of SearAddressNearActivity42.startIntent.
     */
    private boolean mCheckbox = true;
    /**
     * Created once in initMapSdk and then stopped and restarted by onPause and onResume rather
     * than rebuilt.
     */
    private LocationClient mLocClient;

    private void map() {
        initMapSdk();
    }

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, PoiNearActivity42.class));
    }

    /**
     * Runs two gates in sequence. If isPermiss returns false, the click is dropped while the GPS
     * dialog is shown. If the permission request ends in onDenied, nothing happens. Only onGranted
     * starts the search, using the keyword captured by the calling lambda.
     */
    private void toActivityDetails(final String keyword) {
        if (isPermiss()) {
            PermissionUtils.ensureActivityPermissions(this, PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    SearAddressNearActivity42.startIntent(PoiNearActivity42.this, keyword, mCheckbox);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Builds the client against the application context rather than this activity, configures it,
     * attaches the listener and then starts it. Starting last means the listener and options are
     * already in place when the first fix arrives.
     */
    public void initMapSdk() {
        try {
            this.mLocClient = new LocationClient(MyApplication42.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll selects Baidu's latitude/longitude coordinate system, so the values stored in
        // PoiModel are in that system and not in raw WGS84.
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setOpenGps(true);
        // A scan span of 10000 ms asks for a repeated fix roughly every ten seconds instead of a
        // single one-shot fix.
        locationClientOption.setScanSpan(10000);
        locationClientOption.setIsNeedAltitude(true);
        // Address, location description and city are requested here because the listener reads
        // getCity and getAddrStr.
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
                // Each accepted fix overwrites the single PoiModel held by the application, so any
                // screen reading it later gets the most recent position, with the name set to a
                // fixed label rather than the place's own name.
                MyApplication42.getInstance().getPoiModel().setLongitude(bDLocation.getLongitude());
                MyApplication42.getInstance().getPoiModel().setLatitude(bDLocation.getLatitude());
                MyApplication42.getInstance().getPoiModel().setName("我的位置");
                MyApplication42.getInstance().getPoiModel().setCity(bDLocation.getCity());
                MyApplication42.getInstance().getPoiModel().setAltitude(bDLocation.getAltitude());
                MyApplication42.getInstance().getPoiModel().setAddress(bDLocation.getAddrStr());
                // Only the city label on this screen is refreshed. Address and altitude are stored
                // but not shown here.
                viewBinding.cityText.setText(bDLocation.getCity());
            }
        });
        this.mLocClient.setLocOption(locationClientOption);
        this.mLocClient.start();
    }

    @Override
    public void initParam() {
        // The base setup runs first, then location starts, and only then are the click listeners
        // attached, so a fix can be pending before any button is usable.
        super.initParam();
        map();

        findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search icon opens the search screen with an empty keyword and goes straight
                // there, without the GPS and permission gates that the category buttons pass
                // through.
                SearAddressNearActivity42.startIntent(PoiNearActivity42.this, "", mCheckbox);
            }
        });
        viewBinding.checkboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle switches between the two checkbox drawables, so the icon always
                // reflects the value that the next launch will pass.
                PoiNearActivity42.this.mCheckbox = !PoiNearActivity42.this.mCheckbox;
                ((ActivityPoiNearBinding) PoiNearActivity42.this.viewBinding).checkboxIcon.setImageResource(PoiNearActivity42.this.mCheckbox ? R.drawable.my_dingicon_xs_y : R.drawable.my_dingicon_xs_x);
            }
        });

        // Each category button passes its own fixed keyword string through the same gated path in
        // toActivityDetails. A new category needs only another line of this form with a view from
        // the binding.
        viewBinding.food.setOnClickListener(view -> toActivityDetails("美食"));
        viewBinding.chineseFood.setOnClickListener(view -> toActivityDetails("中餐"));
        viewBinding.hotpot.setOnClickListener(view -> toActivityDetails("火锅"));
        // Tapping the location row closes this screen instead of searching.
        findViewById(R.id.llLocation).setOnClickListener(view -> finish());
        viewBinding.fastFood.setOnClickListener(view -> toActivityDetails("快餐"));
        viewBinding.barbecue.setOnClickListener(view -> toActivityDetails("烧烤"));
        viewBinding.milkTea.setOnClickListener(view -> toActivityDetails("奶茶"));
        viewBinding.buffet.setOnClickListener(view -> toActivityDetails("自助餐"));
        viewBinding.bar.setOnClickListener(view -> toActivityDetails("酒吧"));
        viewBinding.cafe.setOnClickListener(view -> toActivityDetails("咖啡厅"));
        viewBinding.westernFood.setOnClickListener(view -> toActivityDetails("西餐"));

        viewBinding.scenicSpot.setOnClickListener(view -> toActivityDetails("景点"));
        viewBinding.park.setOnClickListener(view -> toActivityDetails("公园"));
        viewBinding.historicSite.setOnClickListener(view -> toActivityDetails("名胜古迹"));
        viewBinding.scenicArea.setOnClickListener(view -> toActivityDetails("风景区"));
        viewBinding.resort.setOnClickListener(view -> toActivityDetails("度假村"));
        viewBinding.zoo.setOnClickListener(view -> toActivityDetails("动物园"));
        viewBinding.botanicalGarden.setOnClickListener(view -> toActivityDetails("植物园"));
        viewBinding.museum.setOnClickListener(view -> toActivityDetails("博物馆"));

        viewBinding.hotel.setOnClickListener(view -> toActivityDetails("酒店"));
        viewBinding.guesthouse.setOnClickListener(view -> toActivityDetails("宾馆"));
        viewBinding.budgetHotel.setOnClickListener(view -> toActivityDetails("快捷酒店"));
        viewBinding.starHotel.setOnClickListener(view -> toActivityDetails("星级酒店"));
        viewBinding.discountHotel.setOnClickListener(view -> toActivityDetails("特价酒店"));
        viewBinding.youthHostel.setOnClickListener(view -> toActivityDetails("青年旅社"));
        viewBinding.apartmentHotel.setOnClickListener(view -> toActivityDetails("公寓酒店"));

        viewBinding.hospital.setOnClickListener(view -> toActivityDetails("医院"));
        viewBinding.supermarket.setOnClickListener(view -> toActivityDetails("超市"));
        viewBinding.pharmacy.setOnClickListener(view -> toActivityDetails("药店"));
        viewBinding.toilet.setOnClickListener(view -> toActivityDetails("厕所"));
        viewBinding.vegetableMarket.setOnClickListener(view -> toActivityDetails("菜市场"));
        viewBinding.courier.setOnClickListener(view -> toActivityDetails("快递"));
        viewBinding.hardwareStore.setOnClickListener(view -> toActivityDetails("五金店"));
        viewBinding.photoStudio.setOnClickListener(view -> toActivityDetails("照相馆"));
        viewBinding.bookstore.setOnClickListener(view -> toActivityDetails("书店"));
        viewBinding.stadium.setOnClickListener(view -> toActivityDetails("体育馆"));

        viewBinding.shopping.setOnClickListener(view -> toActivityDetails("购物"));
        viewBinding.mall.setOnClickListener(view -> toActivityDetails("商场"));
        viewBinding.shoppingCenter.setOnClickListener(view -> toActivityDetails("购物中心"));
        viewBinding.hypermarket.setOnClickListener(view -> toActivityDetails("大型超市"));
        viewBinding.pedestrianStreet.setOnClickListener(view -> toActivityDetails("步行街"));
        viewBinding.wandaPlaza.setOnClickListener(view -> toActivityDetails("万达广场"));
        viewBinding.walmart.setOnClickListener(view -> toActivityDetails("沃尔玛"));
        viewBinding.store24h.setOnClickListener(view -> toActivityDetails("24小时店"));

        viewBinding.bank.setOnClickListener(view -> toActivityDetails("银行"));
        viewBinding.atm.setOnClickListener(view -> toActivityDetails("ATM"));
        viewBinding.bankOfChina.setOnClickListener(view -> toActivityDetails("中国银行"));
        viewBinding.constructionBank.setOnClickListener(view -> toActivityDetails("建设银行"));
        viewBinding.icbc.setOnClickListener(view -> toActivityDetails("工商银行"));
        viewBinding.merchantsBank.setOnClickListener(view -> toActivityDetails("招商银行"));
        viewBinding.agriculturalBank.setOnClickListener(view -> toActivityDetails("农业银行"));
        viewBinding.communicationsBank.setOnClickListener(view -> toActivityDetails("交通银行"));
        viewBinding.chinaPost.setOnClickListener(view -> toActivityDetails("中国邮政"));
        viewBinding.pingAnBank.setOnClickListener(view -> toActivityDetails("平安银行"));

        viewBinding.gasStation.setOnClickListener(view -> toActivityDetails("加油站"));
        viewBinding.subwayStation.setOnClickListener(view -> toActivityDetails("地铁站"));
        viewBinding.parkingLot.setOnClickListener(view -> toActivityDetails("停车场"));
        viewBinding.busStop.setOnClickListener(view -> toActivityDetails("公交站"));
        viewBinding.coachStation.setOnClickListener(view -> toActivityDetails("汽车站"));
        viewBinding.cngStation.setOnClickListener(view -> toActivityDetails("加气站"));
        viewBinding.serviceArea.setOnClickListener(view -> toActivityDetails("服务区"));
        viewBinding.chargingStation.setOnClickListener(view -> toActivityDetails("充电站"));
        viewBinding.highSpeedRailStation.setOnClickListener(view -> toActivityDetails("高铁站"));
        viewBinding.trainStation.setOnClickListener(view -> toActivityDetails("火车站"));

        viewBinding.leisure.setOnClickListener(view -> toActivityDetails("休闲娱乐"));
        viewBinding.internetCafe.setOnClickListener(view -> toActivityDetails("网吧"));
        viewBinding.bathhouse.setOnClickListener(view -> toActivityDetails("洗浴"));
        viewBinding.footMassage.setOnClickListener(view -> toActivityDetails("足疗"));
        viewBinding.cinema.setOnClickListener(view -> toActivityDetails("电影院"));
        viewBinding.massage.setOnClickListener(view -> toActivityDetails("按摩"));
        viewBinding.ktv.setOnClickListener(view -> toActivityDetails("KTV"));
        viewBinding.amusementPark.setOnClickListener(view -> toActivityDetails("游乐园"));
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
        // Below Android M the GPS state is not checked at all and the method reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(this)) {
                new CircleDialog.Builder().setTitle("提示").configTitle((TitleParams params) -> params.showDivider = true).setWidth(0.5f).setText("您的GPS未打开，某些功能不能使用，请打开GPS").setNegative("暂不", null).setPositive("打开", view -> {
                    // The positive button opens the system location-source settings, using request
                    // code 9007.
                    PoiNearActivity42.this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 9007);
                    return true;
                }).show(getSupportFragmentManager());

                // Returns false right after showing the dialog, so the tap that triggered it does
                // nothing. After enabling GPS, the user has to tap the category again.
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The guard covers a client that was never created and one that is already stopped, so a
        // pause without a running client is a no-op.
        if (this.mLocClient == null || !this.mLocClient.isStarted()) {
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
        // The banner is requested on every resume, into the adContainer view of this layout.
        adControl.showBanner(viewBinding.adContainer, this);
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
