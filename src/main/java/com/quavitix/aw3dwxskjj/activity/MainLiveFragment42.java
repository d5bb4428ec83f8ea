/*
 * Shows a list of live video sources that grows only by pulling to load more; pull to refresh is
 * turned off. initData leads to initViews, which wires the search icon, builds the list and loads
 * page 0 through resetAndLoad. The page field is the shared cursor: onLoadMore increments it
 * before calling loadVideos, requestVideos reads it on an io thread, showVideos uses it to choose
 * between replacing and appending, and a failed reply steps it back. A main-thread EventBus
 * handler refreshes the adapter's VIP state when user info changes.
 */
package com.quavitix.aw3dwxskjj.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.adapters.LiveListAdapter;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainLiveBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.DataResponse;
import com.quavitix.aw3dwxskjj.net.HttpUtils;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchVideoDto;
import com.quavitix.aw3dwxskjj.net.common.vo.VideoSourceVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.event.UserInfoChangedEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import app.mapkit.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import org.greenrobot.eventbus.Subscribe;

public class MainLiveFragment42 extends BaseFragment42<FragmentMainLiveBinding> implements OnLoadMoreListener {
    /**
     * Page numbers start at 0; each request asks for pageSize 20 items with the current keyword
     * and region, and nothing here sets region to anything but empty.
     */
    public int page = 0;
    public int pageSize = 20;
    public String keyword = "";
    public String region = "";

    /**
     * Fetched once when the fragment object is constructed and reused for every request.
     */
    public CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);


    public LiveListAdapter adapter;

    public static MainLiveFragment42 newInstance() {
        return new MainLiveFragment42();
    }

    /**
     * Static forwarder to showVideos; the raw List is passed through unchecked.
     */
    public static void setVideoList(MainLiveFragment42 fragment, List list) {
        fragment.showVideos(list);
    }


    public final void loadVideos() {
        // The blocking request runs on Schedulers.io and the observer runs on the main thread,
        // where it may touch views.
        Observable.<DataResponse<PagedList<VideoSourceVO>>>create(emitter -> requestVideos(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataResponse<PagedList<VideoSourceVO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(DataResponse<PagedList<VideoSourceVO>> response) {
                        // Only a successful response touches the list; otherwise the message is
                        // shown as a toast, and the next pull asks for the failed page again.
                        if (response.success()) {
                            // showVideos ignores an empty list, so page stays where onLoadMore
                            // moved it: after page 1 comes back empty, the next pull asks for page
                            // 2.
                            setVideoList(MainLiveFragment42.this, response.getData().getContent());
                        } else {
                            ToastUtils.showShortToast(requireContext(), response.getMessage());
                            // Stepping back undoes onLoadMore's increment: page 3 fails, page
                            // becomes 2, and the next pull asks for 3 again; page 0 is never taken
                            // below 0.
                            if (page > 0) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request that throws ends like a failed response.
                        onNext(DataResponse.error(String.valueOf(e.getMessage())));
                        // RxJava does not call onComplete after onError, so it is called here to
                        // stop the load-more indicator.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the load-more animation after each request, whether it succeeded or
                        // not.
                        viewBinding.refreshLayout.finishLoadMore();
                    }
                });
    }

    private void requestVideos(ObservableEmitter emitter) throws Exception {
        // Fields are read when the request runs, so page must already hold the wanted page when
        // loadVideos is called.
        SearchVideoDto searchVideoDto = new SearchVideoDto(page, pageSize, keyword, region);
        // An exception thrown by searchVideos escapes create and reaches the observer's onError.
        emitter.onNext(apiService.searchVideos(searchVideoDto));
        emitter.onComplete();
    }

    public final void initRecyclerView() {
        // Each video click goes through openVideo, which applies the VIP check.
        adapter = new LiveListAdapter(requireActivity())
                .setOnVideoClickListener(vo -> openVideo(vo));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerView.setHasFixedSize(true);
        viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        viewBinding.recyclerView.setNestedScrollingEnabled(false);
        viewBinding.recyclerView.setAdapter(adapter);
        // This fragment is the load-more listener; with refresh disabled, loading more is the only
        // pull action.
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    public static void openSearch(View v) {
        // The view argument is unused.
        ActivityUtils.startActivity(SearchVideoActivity42.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();

    }

    private void openVideo(VideoSourceVO videoSourceVO) {
        // A VIP video needs the purchase dialog while paying is needed and MAP_VR is not usable;
        // any other video plays.
        if (videoSourceVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            // The host is cast to MainActivity42; with no activity attached the click is ignored.
            MainActivity42 activity = (MainActivity42) getActivity();
            if (activity == null) return;
            activity.showVipDialog(0);
        } else {
            PlayLiveActivity413.startIntent(requireActivity(), videoSourceVO);
        }

    }

    public final void showVideos(List<VideoSourceVO> content) {
        // Null or empty content leaves the list untouched.
        if (content == null || content.isEmpty()) return;
        // Page 0 replaces the list; later pages append to it.
        if (page == 0) {
            adapter.setVideos(content);

        } else {
            adapter.appendVideos(content);
        }
    }

    public final void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) // For light-colored status bar
                .init();
    }

    public final void initViews() {
        viewBinding.imageView.setOnClickListener(view -> openSearch(view));

        initRecyclerView();
        resetAndLoad();
    }

    public final void resetAndLoad() {
        // Only page and keyword are reset; region keeps its value.
        page = 0;
        keyword = "";
        loadVideos();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initData() {
        initViews();
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_live;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before loadVideos because requestVideos reads page when it runs.
        page++;
        loadVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoChangedEvent event) {
        // Relies on adapter having been set in initRecyclerView.
        adapter.refreshVipState();
    }
}
