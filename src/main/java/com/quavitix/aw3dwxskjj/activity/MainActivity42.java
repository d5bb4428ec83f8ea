/*
 * Builds the app's main screen: a ViewPager2 of three or four pages (map, street, optional live,
 * mine) that users switch only through a custom row of tab views. initView must fill mFragments
 * before initTabs runs, because each tab is bound to a page index and the last tab takes its index
 * from the list's size. showLive decides both whether the live page is added and whether its tab
 * is, which keeps tabs and pages aligned. onCreate starts the Baidu map manager before
 * super.onCreate, back presses go through an exit dialog, and every resume shows a banner.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.lbsapi.BMapManager;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityMains323Binding;
import com.quavitix.aw3dwxskjj.databinding.ViewTabItemBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogExit272;
import com.quavitix.aw3dwxskjj.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity42 extends BaseActivity42<ActivityMains323Binding> {
    /**
     * Page order for the pager; the mine page is always added last, so its index is size() - 1.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private BMapManager mBMapManager = null;
    /**
     * Every tab binding in creation order, so choose can clear all of them before marking one.
     */
    private List<ViewTabItemBinding> tabs = new ArrayList<>();
    /**
     * Hands out the already built fragment instances by position; until setFragments is called the
     * count is 0.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
    /**
     * Read from cached config while the activity object is constructed, defaulting to true;
     * initView and initTabs both test it, so pages and tabs agree for this instance.
     */
    private boolean showLive = showLiveModule();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mains_323;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Clears the selected state on every tab, then sets it on the given one, so only that tab
     * shows as selected.
     */
    private void choose(ViewTabItemBinding binding) {
        for (ViewTabItemBinding tab : tabs) {
            tab.titleView.setSelected(false);
            tab.iconView.setSelected(false);
        }
        binding.titleView.setSelected(true);
        binding.iconView.setSelected(true);
    }

    private void createTab(String title, @DrawableRes int drawable, int index) {
        ViewTabItemBinding binding = ViewTabItemBinding.inflate(getLayoutInflater());
        tabs.add(binding);
        setLayoutParams(binding);
        viewBinding.tabContainer.addView(binding.getRoot());
        binding.titleView.setText(title);
        binding.iconView.setImageResource(drawable);
        binding.getRoot().setOnClickListener(v -> {
            choose(binding);
            // Jumps without smooth scroll to the page this tab was created for.
            viewBinding.viewPager.setCurrentItem(index, false);
        });
    }

    private void initTabs() {

        createTab("地图", R.drawable.ic_tab_map42, 0);
        createTab("街景", R.drawable.ic_tab_street42, 1);
        if (showLive) {
            createTab("实景直播", R.drawable.ic_tabview_live42, 2);
        }
        // With the live page there are 4 fragments, so this tab points at index 3; without it
        // there are 3 fragments and the index is 2.
        createTab("我的", R.drawable.ic_tab_mine42, mFragments.size() - 1);
        // Selects page 0 and marks the first tab to match, since no tab click has happened yet.
        viewBinding.viewPager.setCurrentItem(0);
        choose(tabs.get(0));
    }

    private void setLayoutParams(ViewTabItemBinding binding) {
        // Width 0 with weight 1 splits the row equally among the tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.weight = 1f;
        binding.getRoot().setLayoutParams(params);
    }

    public void initEngineManager(Context context) {
        // Reuses the manager if one exists, but init is still called each time.
        if (null == mBMapManager) {
            mBMapManager = new BMapManager(context);
        }

        // A failed init only shows a long toast; the activity carries on.
        if (!mBMapManager.init(key -> {
            // no-op
        })) {
            Toast.makeText(MyApplication42.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void initView() {
        mFragments.add(MapFragment42.newInstance());
        mFragments.add(MainFragmentStreet42.newInstance());
        if (showLive) {
            mFragments.add(MainLiveFragment42.newInstance());
        }
        mFragments.add(MyMineFragment422.newInstance());
        MyPagerAdapter mAdapter = new MyPagerAdapter(this);
        mAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(mAdapter);
        // Keeps up to 3 pages on each side alive, so with at most 4 pages none is recreated when
        // switching.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        // Swiping is off; only the tabs change pages.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setCurrentItem(0);
        initTabs();
    }

    @Override
    public void onBackPressed() {
        DialogExit272 dialog = DialogExit272.newInstance();
        // The activity finishes only through the dialog's result listener.
        dialog.setResultListener(s -> finish());
        dialog.show(getSupportFragmentManager(), "DialogExit272");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the map manager is set up before the base class's creation
        // steps.
        initEngineManager(MyApplication42.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl comes from the base class; the banner is shown again on every resume.
        adControl.showBanner(viewBinding.adContainer, this);
    }

    public boolean showLiveModule() {
        return CacheUtils.getConfigBoolean("mapvr_show_zhibo", true);
    }
}
