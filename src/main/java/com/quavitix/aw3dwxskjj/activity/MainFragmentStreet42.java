/*
 * Street screen with two header tabs over a ViewPager2 of two MainDataFragment42 pages, type 2 at
 * index 0 and type 3 at index 1. setupViews builds everything in one pass: search button
 * visibility from the pay flag, the vista button, the pager, and click listeners for search and
 * both tabs. Tab clicks go through selectPage to restyle the header, then switch the pager without
 * animation; the search button maps the current page index back to the same type. The status bar
 * is set up again on every resume.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentStreet42 extends BaseFragment42<FragmentMainBinding> {

    public static MainFragmentStreet42 newInstance() {
        return new MainFragmentStreet42();
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    /**
     * Page list handed to the pager adapter; its order fixes which type each index shows.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        setupViews();
    }

    /**
     * Built with this fragment, so its pages live in this fragment's child fragment manager and
     * follow its lifecycle.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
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


    public final void setupViews() {
        // The search button is shown only while CacheUtils reports that paying is needed.
        if (CacheUtils.isNeedPay()) {
            viewBinding.searchButton.setVisibility(View.VISIBLE);
        } else {
            viewBinding.searchButton.setVisibility(View.GONE);
        }


        viewBinding.vistaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), MainVistaActivity422.class));
            }

        });


        fragments.add(MainDataFragment42.newInstance(2));
        fragments.add(MainDataFragment42.newInstance(3));

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(this);
        myPagerAdapter.setFragments(fragments);
        viewBinding.viewPager.setAdapter(myPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either list.
        viewBinding.viewPager.setOffscreenPageLimit(2);
        // Swiping is off; pages change only through the tab clicks.
        viewBinding.viewPager.setUserInputEnabled(false);
        // The header indicator is not set here, so before the first tap it looks as the layout
        // declares.
        viewBinding.viewPager.setCurrentItem(0);

        viewBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 searches type 2 and index 1 type 3, matching the pages added above; any
                // other index does nothing.
                if (viewBinding.viewPager.getCurrentItem() == 0) {
                    AddressLKSearchActivity42.startIntent(requireActivity(), 2);
                } else if (viewBinding.viewPager.getCurrentItem() == 1) {
                    AddressLKSearchActivity42.startIntent(requireActivity(), 3);
                }

            }
        });

        viewBinding.firstTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is restyled before the page switch; false skips the scroll animation.
                selectPage(MainFragmentStreet42.this, 0);
                viewBinding.viewPager.setCurrentItem(0, false);
            }
        });
        viewBinding.secondTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(MainFragmentStreet42.this, 1);
                viewBinding.viewPager.setCurrentItem(1, false);
            }
        });
    }

    /**
     * Static entry that only forwards to updateTabIndicator on the given instance.
     */
    public static void selectPage(MainFragmentStreet42 main, int index) {
        main.updateTabIndicator(index);
    }

    public final void updateTabIndicator(int index) {
        // 显示/隐藏下划线
        viewBinding.firstTabLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        // Only index 0 or 1 marks a tab; any other value hides both underlines and greys both
        // labels. The active label gets #333333, the other #99000000, black at alpha 0x99.
        viewBinding.secondTabLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);

        // 更新文字颜色
        viewBinding.firstTabText.setTextColor(index == 0 ? Color.parseColor("#333333") : Color.parseColor("#99000000"));
        viewBinding.secondTabText.setTextColor(index == 1 ? Color.parseColor("#333333") : Color.parseColor("#99000000"));

    }

    public final void initImmersionBar() {
        // Called from onResume so the window fit and dark status bar text are applied again each
        // time this page resumes.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) // For light-colored status bar
                .init();
    }

    @Override
    public boolean isUserEvent() {
        return false;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    @Override
    public boolean isUserAdControl() {
        return false;
    }
}
