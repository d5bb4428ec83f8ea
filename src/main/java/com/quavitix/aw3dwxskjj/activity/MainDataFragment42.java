/*
 * Fills one grid section of a shared layout with scenic spots and pages through them as the user
 * scrolls. initData reads the type, labels the first section, hides the other two and wires a
 * 2-column grid whose scroll listener requests pageIndex + 1 at the bottom. loadPage runs the
 * blocking search call on an io thread and applies the result on the main thread; the loading and
 * lastPage flags keep repeated scroll events from firing overlapping or needless requests.
 * onDestroyView disposes the request held in request.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.adapters.DataListAdapter;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainDataBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.DataResponse;
import com.quavitix.aw3dwxskjj.net.HttpUtils;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchScenicSpotDto;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Street list of one type (2: foreign street views, 3: VR panoramas): the spots come from the
 * server a page at a time, the next page when the list is scrolled to its end.
 */
public class MainDataFragment42 extends BaseFragment42<FragmentMainDataBinding> {
    /**
     * 0 when no arguments are set; any value but 2 takes the VR branch everywhere below.
     */
    public int pageType;
    /**
     * Last page that loaded successfully; the scroll listener asks for the one after it.
     */
    public int pageIndex = 0;
    /**
     * True while a request is in flight; onScrolled fires many times at the bottom and this flag
     * drops the repeats.
     */
    public boolean loading;
    /**
     * Set when a page comes back with null or empty content; stops further pages but not a reload
     * of page 0.
     */
    public boolean lastPage;
    public DataListAdapter adapter;
    public Disposable request;

    public static MainDataFragment42 newInstance(int type) {
        MainDataFragment42 fragment = new MainDataFragment42();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            pageType = getArguments().getInt("type");
        }
        viewBinding.firstTextView.setText(pageType == 2 ? "国外街景" : "VR全景");
        viewBinding.secondLayout.setVisibility(View.GONE);
        viewBinding.thirdLayout.setVisibility(View.GONE);
        adapter = new DataListAdapter(this::openSpot);
        viewBinding.firstRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        viewBinding.firstRecyclerView.setAdapter(adapter);
        viewBinding.firstRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at its end.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(pageIndex + 1);
                }
            }
        });
        loadPage(0);
    }

    /** Page 0 replaces the list, later pages are appended; an empty page ends the list. */
    public final void loadPage(int page) {
        // Example: with lastPage set, page 3 returns here, but page 0 still proceeds unless a
        // request is running.
        if (loading || (page > 0 && lastPage)) {
            return;
        }
        loading = true;
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword("");
        // Type 2 searches tag google with international true; other types search tag 720yun with
        // international false.
        dto.setTag(pageType == 2 ? "google" : "720yun");
        dto.setInternational(pageType == 2);
        dto.setPageIndex(page);
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        // Wraps the synchronous API call so it runs on Schedulers.io while the adapter is only
        // touched on the main thread.
        request = Observable.<DataResponse<PagedList<ScenicSpotVO>>>create(emitter -> {
                    emitter.onNext(api.searchScenicSpots(dto));
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared first so a failed response still lets the next scroll retry.
                    loading = false;
                    if (!response.success() || response.getData() == null) {
                        return;
                    }
                    // pageIndex moves only on success: if page 3 fails, pageIndex stays 2 and the
                    // next scroll asks for 3 again.
                    pageIndex = page;
                    lastPage = response.getData().getContent() == null || response.getData().getContent().isEmpty();
                    if (page == 0) {
                        adapter.setItems(response.getData().getContent());
                    } else {
                        adapter.addItems(response.getData().getContent());
                    }
                }, error -> loading = false);
    }

    /** A VIP spot needs the purchase while pay is needed; any other spot opens. */
    private void openSpot(ScenicSpotVO vo) {
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            ((BaseActivity42<?>) requireActivity()).showVipDialog(0);
        } else {
            WebActivity42.startMe(requireActivity(), vo);
        }
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            // Disposing stops the result from reaching views that have been torn down.
            request.dispose();
        }
        super.onDestroyView();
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
