/*
 * Sets up process-wide state when the app starts. In attachBaseContext it installs multidex and
 * gives every process other than the main one its own WebView data directory. In onCreate it
 * publishes the singleton, fills webDateList with built-in panorama entries and initializes the
 * utility, map-config, cache and settings helpers with this application. Baidu map SDK setup sits
 * in initBaiduSdk, which onCreate does not call, so running it is left to a caller.
 */
package com.quavitix.aw3dwxskjj;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.bean.WebDateBean;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.NetApplication;

import java.util.ArrayList;
import java.util.List;

import app.mapkit.MapConfig;

import app.settings.AppSettings;

public class MyApplication42 extends NetApplication {

  /**
   * Public and mutable; starts empty and holds the nine built-in panorama entries once onCreate
   * has run.
   */
  public List<WebDateBean> webDateList = new ArrayList<>();
  /**
   * Assigned in onCreate, so getInstance returns null until the application has been created.
   */
  public static MyApplication42 instance;
  public PoiModel poiModel;

  public static MyApplication42 getInstance() {
    return instance;
  }

  /**
   * 获取当前运行的进程名
   */
  public static String getProcessName(Context cxt) {
    // Returns null for a null context, when no running process has this pid, or when the lookup
    // throws; the exception is printed and swallowed.
    if (cxt == null) {
      return null;
    }
    try {
      int pid = android.os.Process.myPid();
      ActivityManager activityManager =
              (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> runningAppList =
              activityManager.getRunningAppProcesses();
      for (ActivityManager.RunningAppProcessInfo procInfo : runningAppList) {
        if (procInfo.pid == pid) {
          return procInfo.processName;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * From Android P a WebView data directory cannot be shared between processes. Any process whose
   * name differs from the package name, the main process's name, therefore gets a suffix taken
   * from its process name. Older versions skip this entirely.
   */
  public static void initWebViewSuffix(Context base) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = getProcessName(base);
      String packageName = base.getPackageName();
      if (!packageName.equals(processName)) {
        WebView.setDataDirectorySuffix(processName);
      }
    }
  }

  /**
   * Appends nine entries on each call, so calling it twice duplicates them. Each URL opens the
   * bundled panorama page and passes longitude, latitude, a panorama id and a server as query
   * parameters. They are added in the order webDateBean6, 7, 8, 5, 4, 3, 2, 1, then webDateBean.
   */
  public final void addDefaultPanoramas() {

    WebDateBean webDateBean6 = new WebDateBean();
    webDateBean6.url =
            "file:///android_asset/web/panorama/google.html?longitude=-85.689198942916&latitude=10.97747937871245&panoId=EdFStE6bF2_1xQIKbxaFiw&server=tiles.example";
    webDateBean6.title = "瓜纳卡斯特保护区";
    webDateList.add(webDateBean6);

    WebDateBean webDateBean7 = new WebDateBean();
    webDateBean7.url =
            "file:///android_asset/web/panorama/google.html?longitude=35.06466316707807&latitude=31.02549174456576&panoId=HSaVyeCk6VGWMBVmRsPcXQ&server=tiles.example";
    webDateBean7.title = "孟希特国家公园";
    webDateList.add(webDateBean7);

    WebDateBean webDateBean8 = new WebDateBean();
    webDateBean8.url =
            "file:///android_asset/web/panorama/google.html?longitude=-71.60276294282156&latitude=-33.03715652091909&panoId=UeGz5EBGTqeymRGGRjE53g&server=tiles.example";
    webDateBean8.title = "playa 海滩";
    webDateList.add(webDateBean8);

    WebDateBean webDateBean5 = new WebDateBean();
    webDateBean5.url =
            "file:///android_asset/web/panorama/google.html?longitude=114.1862874642125&latitude=22.386502640255&panoId=CAISFm9WX0N3WmlicW9VQUFBUXZPbXBNeHc&server=tiles.example";
    webDateBean5.title = "万佛寺";
    webDateList.add(webDateBean5);

    WebDateBean webDateBean4 = new WebDateBean();
    webDateBean4.url =
            "file:///android_asset/web/panorama/google.html?longitude=1.518018749103334&latitude=47.61546805280035&panoId=4ESLiuGhUgPHldrfgPiIPA&server=tiles.example";
    webDateBean4.title = "香波堡";
    webDateList.add(webDateBean4);

    WebDateBean webDateBean3 = new WebDateBean();
    webDateBean3.url =
            "file:///android_asset/web/panorama/google.html?longitude=-71.81778350408187&latitude=-41.17569692386233&panoId=Lm20EyeF5b5AdLBInKXFxw&server=tiles.example";
    webDateBean3.title = "国家公园纳韦尔·华皮公园";
    webDateList.add(webDateBean3);

    WebDateBean webDateBean2 = new WebDateBean();
    webDateBean2.url =
            "file:///android_asset/web/panorama/google.html?longitude=5.880749937263033&latitude=53.21568558150972&panoId=AGBEixcZJGd0awt75ULK2A&server=tiles.example";
    webDateBean2.title = "阿夸佐弗里斯兰";
    webDateList.add(webDateBean2);

    WebDateBean webDateBean1 = new WebDateBean();
    webDateBean1.url =
            "file:///android_asset/web/panorama/google.html?longitude=10.30855666311274&latitude=60.04948622055462&panoId=9d07oWHMuteTSPCYINZN2A&server=tiles.example";
    webDateBean1.title = "国王景";
    webDateList.add(webDateBean1);

    WebDateBean webDateBean = new WebDateBean();
    webDateBean.url =
            "file:///android_asset/web/panorama/google.html?longitude=174.8515378358998&latitude=-41.12441483161859&panoId=R98GxgptYpvEpSQkQLNeMQ&server=tiles.example";
    webDateBean.title = "肾上腺素森林";
    webDateList.add(webDateBean);
  }

  @Override
  public void attachBaseContext(Context base) {
    // super runs first so the base context exists before MultiDex uses it. The WebView suffix must
    // be set before any WebView is created in this process, which is why it runs this early.
    super.attachBaseContext(base);
    MultiDex.install(this);
    initWebViewSuffix(this);
  }

  public PoiModel getPoiModel() {
    // Created on the first call; later calls return the same object.
    if (poiModel == null) {
      poiModel = new PoiModel();
    }
    return poiModel;
  }

  public void initBaiduSdk() {
    // 同意隐私政策并初始化百度地图SDK
    try {
      // The privacy consent flags are set before initialize. If any step throws, initialize is
      // retried with the application itself instead of getApplicationContext(). The BD09LL
      // coordinate type below is set whichever path ran.
      LocationClient.setAgreePrivacy(true);
      SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
      SDKInitializer.initialize(getApplicationContext());
    } catch (Exception e) {
      e.printStackTrace();
      SDKInitializer.initialize(this);
    }
    // 设置坐标类型为百度经纬度坐标
    SDKInitializer.setCoordType(CoordType.BD09LL);
  }

  @Override
  public void onCreate() {

    super.onCreate();
    // Set before the panorama list and the libraries below are initialized.
    instance = this;
    // 添加默认全景点
    addDefaultPanoramas();

    Utils.init(this);
    MapConfig.setContext(this);
    CacheUtils.init(this);
    AppSettings.init(this);

    // Installs a VM policy built from a fresh builder, replacing whatever VM policy the process
    // had.
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      builder.detectFileUriExposure();
    }
  }
}
