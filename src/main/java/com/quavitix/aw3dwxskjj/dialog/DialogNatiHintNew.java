/*
 * Bottom dialog that lets the user pick one of three map apps to route to the place held in poi.
 * The caller builds it with create(), sets the place with setPoi and shows it. Each app button
 * checks through MapNavigator that the app is installed, hands it the poi's coordinates and name,
 * and then closes the dialog. The listener field is stored but not read here.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.PoiModel;

import listener.ActionListener;

import app.mapkit.MapNavigator;

public class DialogNatiHintNew extends AbsBaseCircleDialog implements View.OnClickListener {
    public ActionListener listener;
    public PoiModel poi;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Bottom gravity anchors the dialog to the lower edge of the screen.
     */
    public static DialogNatiHintNew create() {
        DialogNatiHintNew dialog = new DialogNatiHintNew();
        dialog.setWidth(1.0f);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_navi_hint_new, parent, false);
        // The close icon goes to onCloseClick, which only dismisses; the three map labels share
        // onClick below.
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        view.findViewById(R.id.tv_amap).setOnClickListener(this);
        view.findViewById(R.id.tv_bdmap).setOnClickListener(this);
        view.findViewById(R.id.tv_tecentmap).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so each layout id must match one case to do anything beyond
        // closing.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_amap:
                if (MapNavigator.isAmapInstalled(getContext())) {
                    // With no poi set, nothing is launched, but the dialog still closes at the end
                    // of onClick.
                    if (poi != null) {
                        // The end point takes latitude first, then longitude, and the poi name
                        // labels the destination in the map app.
                        LatLng endPoint = new LatLng(poi.getLatitude(), poi.getLongitude());
                        MapNavigator.openAmapRoute(getContext(), endPoint, poi.getName());
                    }
                } else {
                    // When the app is missing, a short toast tells the user and the dialog still
                    // closes.
                    Toast.makeText(getContext(), "未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_bdmap:
                if (MapNavigator.isBaiduMapInstalled(getContext())) {
                    if (poi != null) {
                        LatLng endPoint = new LatLng(poi.getLatitude(), poi.getLongitude());
                        MapNavigator.openBaiduRoute(getContext(), endPoint, poi.getName());
                    }
                } else {
                    Toast.makeText(getContext(), "未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_tecentmap:
                if (MapNavigator.isTencentMapInstalled(getContext())) {
                    if (poi != null) {
                        LatLng endPoint = new LatLng(poi.getLatitude(), poi.getLongitude());
                        MapNavigator.openTencentRoute(getContext(), endPoint, poi.getName());
                    }
                } else {
                    Toast.makeText(getContext(), "未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // This runs after every branch, so any tap closes the dialog whether navigation started or
        // not.
        dismiss();
    }
}
