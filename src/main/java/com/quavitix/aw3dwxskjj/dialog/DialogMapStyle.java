/*
 * Bottom-anchored dialog for choosing one of two base map styles plus an on/off overlay, with
 * three gesture switches that persist their state. The selection lives in mapType and hasOverlay.
 * configure sets mapType and the listener, and createView derives hasOverlay and binds the views.
 * Each style click updates the state, repaints through refreshSelection and reports a code through
 * notifySelection; onDismiss reports once more. Each switch writes a boolean to the strTileNames
 * preferences and posts a BeanMapNotify event on EventBus.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.BeanMapNotify;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.view.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class DialogMapStyle extends AbsBaseCircleDialog implements View.OnClickListener {
    /**
     * The code paths here use 1, 3, 21 and 23, where 21 and 23 are the overlay variants of 1 and 3
     * as notifySelection encodes them. configure accepts any int, and an unknown value is reported
     * as 3.
     */
    public int mapType;
    public OnStyleSelectedListener selectionListener;
    /**
     * Recomputed from mapType each time createView runs and flipped by style_2. It can disagree
     * with mapType, which is why the checks treat 1 with 21 and 3 with 23 as the same base.
     */
    public boolean hasOverlay;

    /**
     * Assigned in createView: typeLabelOne holds ui_sconfig_type_tv_1, typeLabelTwo holds tv_3 and
     * typeLabelThree holds tv_2.
     */
    public TextView typeLabelOne;
    public TextView typeLabelTwo;
    public TextView typeLabelThree;
    public ShapeableImageView typeIconOne;
    public ShapeableImageView typeIconTwo;
    public ShapeableImageView typeIconThree;

    private void onCloseClick(View view) {
        dismiss();
    }

    public static DialogMapStyle newInstance() {
        DialogMapStyle dialog = new DialogMapStyle();
        dialog.setWidth(1.0f);
        // Back press and outside touch do not close the dialog. Of the views wired in createView,
        // only iv_back dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public final void refreshSelection() {
        // The selected icon gets a 1dp border converted to pixels; others get 0. Example: mapType
        // 21 with hasOverlay true highlights tv_3 and iv_1 for base 1 and tv_2 and iv_2 for the
        // overlay, leaving tv_1 and iv_3 plain. createView must have assigned the views first, or
        // these setters throw.
        int borderWidth = SizeUtils.dp2px(1.0f);
        typeLabelTwo.setTextColor(mapType == 1 || mapType == 21 ? Color.parseColor("#3311f2") : Color.parseColor("#333333"));
        typeIconOne.setStrokeWidth(mapType == 1 || mapType == 21 ? borderWidth : 0.0f);
        typeLabelThree.setTextColor(hasOverlay ? Color.parseColor("#3311f2") : Color.parseColor("#333333"));
        typeIconTwo.setStrokeWidth(hasOverlay ? borderWidth : 0.0f);
        typeLabelOne.setTextColor(mapType == 3 || mapType == 23 ? Color.parseColor("#3311f2") : Color.parseColor("#333333"));
        typeIconThree.setStrokeWidth(mapType == 3 || mapType == 23 ? borderWidth : 0.0f);
    }

    public final void notifySelection() {
        // Builds the code from base and overlay together instead of sending mapType as is. mapType
        // 3 with the overlay on gives 23. mapType 21 with the overlay off falls to the third
        // branch and gives 1. An unknown value such as 0 ends in the else branch and gives 3.
        // selectionListener must have been set through configure.
        if ((mapType == 1 || mapType == 21) && hasOverlay) {
            selectionListener.onStyleSelected(21);
        } else if ((mapType == 3 || mapType == 23) && hasOverlay) {
            selectionListener.onStyleSelected(23);
        } else if (mapType == 21 || mapType == 1) {
            selectionListener.onStyleSelected(1);
        } else {
            selectionListener.onStyleSelected(3);
        }
    }

    /**
     * Call this before the dialog is shown. createView derives hasOverlay from mapType, and
     * notifySelection calls the listener.
     */
    public void configure(int type, OnStyleSelectedListener listener) {
        // hasOverlay is not touched here; it is derived only when createView runs.
        this.mapType = type;
        this.selectionListener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_map_style, container, false);
        SwitchButton ui_compass = view.findViewById(R.id.ui_compass);
        // Each switch stores its new state under its own key and then posts BeanMapNotify. apply
        // makes the value visible in memory at once while writing to disk asynchronously, so
        // subscribers that reread the preference see the new state.
        ui_compass.setOnChangeListener(new SwitchButton.OnChangeListener() {
            @Override
            public void onChange(SwitchButton sb, boolean state) {
                CacheUtils.getSharedPreferences("strTileNames").edit().putBoolean("scrollgesturesenabled", state).apply();
                EventBus.getDefault().post(new BeanMapNotify());
            }
        });
        // A missing key reads as true, so notifyNew runs only when false was stored. The change
        // listener is attached before this call.
        if (!CacheUtils.getSharedPreferences("strTileNames").getBoolean("scrollgesturesenabled", true)) {
            ui_compass.notifyNew();
        }
        final SwitchButton ui_zoom = view.findViewById(R.id.ui_zoom);
        ui_zoom.setOnChangeListener(new SwitchButton.OnChangeListener() {
            @Override
            public void onChange(SwitchButton sb, boolean state) {
                CacheUtils.getSharedPreferences("strTileNames").edit().putBoolean("GesturesEnabled", state).apply();
                EventBus.getDefault().post(new BeanMapNotify());
            }
        });
        if (!CacheUtils.getSharedPreferences("strTileNames").getBoolean("GesturesEnabled", true)) {
            ui_zoom.notifyNew();
        }
        final SwitchButton ui_tilt = view.findViewById(R.id.ui_tilt);
        ui_tilt.setOnChangeListener(new SwitchButton.OnChangeListener() {
            @Override
            public void onChange(SwitchButton sb, boolean state) {
                CacheUtils.getSharedPreferences("strTileNames").edit().putBoolean("RotateGesturesEnabled", state).apply();
                EventBus.getDefault().post(new BeanMapNotify());
            }
        });
        if (!CacheUtils.getSharedPreferences("strTileNames").getBoolean("RotateGesturesEnabled", true)) {
            ui_tilt.notifyNew();
        }
        // Must come before refreshSelection, which paints the overlay highlight from it. For
        // example, configure(23, listener) gives hasOverlay true.
        hasOverlay = mapType == 21 || (mapType == 23);
        // iv_back gets its own lambda rather than this class, so onClick receives the three style
        // views wired below.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onCloseClick(v));
        view.findViewById(R.id.style_1).setOnClickListener(this);
        view.findViewById(R.id.style_2).setOnClickListener(this);
        view.findViewById(R.id.style_3).setOnClickListener(this);
        typeLabelOne = view.findViewById(R.id.ui_sconfig_type_tv_1);
        typeLabelThree = view.findViewById(R.id.ui_sconfig_type_tv_2);
        typeLabelTwo = view.findViewById(R.id.ui_sconfig_type_tv_3);
        typeIconOne = view.findViewById(R.id.ui_sconfig_type_iv_1);
        typeIconTwo = view.findViewById(R.id.ui_sconfig_type_iv_2);
        typeIconThree = view.findViewById(R.id.ui_sconfig_type_iv_3);
        refreshSelection();
        return view;
    }

    /**
     * Receives the code built by notifySelection, which is one of 1, 3, 21 or 23.
     */
    public interface OnStyleSelectedListener {
        void onStyleSelected(int i);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                return;
            case R.id.style_1:
                // Keeps the current overlay state: with hasOverlay true, choosing the first base
                // stores 21 instead of 1.
                mapType = hasOverlay ? 21 : 1;
                refreshSelection();
                notifySelection();
                return;
            case R.id.style_2:
                // Only the overlay flips and mapType keeps its old value. For example, 21 stays 21
                // after the overlay is switched off, and the paired checks read that as base 1, so
                // the code sent is 1.
                hasOverlay = !hasOverlay;
                refreshSelection();
                notifySelection();
                return;
            case R.id.style_3:
                // Like style_1 but for the other base: hasOverlay true stores 23, false stores 3.
                mapType = hasOverlay ? 23 : 3;
                refreshSelection();
                notifySelection();
                return;
            default:
                return;
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first. The listener then gets the final code again, even if a style
        // click already reported the same code.
        super.onDismiss(dialog);
        notifySelection();
    }
}
