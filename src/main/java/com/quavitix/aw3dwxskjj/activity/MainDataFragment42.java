package com.quavitix.aw3dwxskjj.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainDataBinding;

public class MainDataFragment42 extends BaseFragment42<FragmentMainDataBinding> {
    public int pageType;

    @Override
    public void initData() {
        // Without arguments, or without a "type" entry, pageType stays 0.
        if (getArguments() != null) {
            pageType = getArguments().getInt("type");
        }
    }

    @Override
    public boolean isUserEvent() {
        return false;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_data;
    }

    @Override
    public boolean isUserAdControl() {
        return false;
    }
}
