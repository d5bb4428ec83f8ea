/*
 * Searches videos by keyword and shows the results in a paged list. The search button or the
 * keyboard's search or Enter action calls search. search sends a request for 20 items at pageIndex
 * through StreetNetEventBusAPI, and the replies are handled in searchVideoListEvent on the main
 * thread. Pull-up load-more increments pageIndex before calling search, and that shared pageIndex
 * decides whether a reply replaces the list or is appended to it. Tapping a VIP video opens the
 * VIP dialog instead of the player when paid access is required and MAP_VR is unusable.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.adapters.LiveListAdapter;
import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.databinding.ActivitySeaVideoBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.HttpUtils;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.StreetNetEventBusAPI;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchVideoDto;
import com.quavitix.aw3dwxskjj.net.common.vo.VideoSourceVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.event.UserInfoChangedEvent;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SearchVideoActivity42 extends BaseActivity42<ActivitySeaVideoBinding> implements OnLoadMoreListener, View.OnClickListener {
    private LiveListAdapter adapter;
    private CommonApiService commonApiService;
    private String keyword;
    private int pageIndex;
    private int type;

    /**
     * type keeps 1 when the intent has no extra, the same fallback initView uses.
     */
    public SearchVideoActivity42() {
        this.type = 1;
        this.pageIndex = 0;
        this.keyword = "";
        this.commonApiService = HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /**
     * Starts the screen without expecting a result. The int travels as the "type" extra that
     * initView reads.
     */
    public static void startIntent(Context context, int i) {
        Intent intent = new Intent(context, SearchVideoActivity42.class);
        intent.putExtra("type", i);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public int initContentView(Bundle bundle) {
        return R.layout.activity_sea_video;
    }

    @Override
    public void initView() {
        super.initView();

        if (getIntent() != null) {
            this.type = getIntent().getIntExtra("type", 1);
        }

        viewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearchVideoActivity42.this);
                SearchVideoActivity42.this.finish();
            }
        });

        initRecyclerView();
        initSearchViews();

        // A main-looper handler receives one message after 300 ms, then focuses the search field
        // and opens the keyboard. Any error there is only printed.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    viewBinding.etSearch.requestFocus();
                    KeyboardUtils.showSoftInput(viewBinding.etSearch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 300);
    }

    private void initRecyclerView() {
        // The LinearLayoutManager set further down replaces this grid manager and is the one in
        // effect.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LiveListAdapter(this);
        // A VIP video opens the VIP dialog when paid access is required and MAP_VR is unusable.
        // Any other tap closes the keyboard and opens the player.
        adapter.setOnVideoClickListener((VideoSourceVO vo) -> {
            if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showVipDialog(0);
            } else {
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearchVideoActivity42.this);
                PlayLiveActivity413.startIntent(this, vo);
            }
        });
        viewBinding.recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerView.setHasFixedSize(true);
        viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        viewBinding.recyclerView.setNestedScrollingEnabled(false);
        // Only load-more is enabled here. Pull-to-refresh stays off, so a fresh search comes only
        // from the search actions.
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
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

    private void initSearchViews() {
        viewBinding.btnClear.setOnClickListener(this);
        viewBinding.btnSearch.setOnClickListener(this);

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the header, the empty view and the results. The adapter keeps
                // its items until the next page-0 reply replaces them.
                viewBinding.btnClear.setVisibility(editable.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                if (editable.length() == 0) {
                    viewBinding.resultHeader.setVisibility(android.view.View.GONE);
                    viewBinding.emptyView.setVisibility(android.view.View.GONE);
                    viewBinding.resultContainer.setVisibility(android.view.View.GONE);
                }
            }
        });

        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, and a hardware Enter key also submits.
                // Returning true consumes the action.
                if (i == 3 || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearchVideoActivity42.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        // tv_search submits a fresh search from page 0. iv_clear empties the field, and the text
        // watcher then hides the results.
        if (id != R.id.tv_search) {
            if (id == R.id.iv_clear) {
                viewBinding.etSearch.setText("");
            }
        } else {
            PublicUtil.closeKeyboard(viewBinding.etSearch, SearchVideoActivity42.this);
            search(false);
        }
    }

    /**
     * loadMore true keeps pageIndex for load-more, and false restarts at page 0. The keyword is
     * read from the field each time, so editing the text between pages changes the query partway
     * through the list.
     */
    private void search(boolean loadMore) {
        if (!loadMore) {
            this.pageIndex = 0;
        }
        this.keyword = viewBinding.etSearch.getText().toString();
        // Blank or whitespace-only text sends no request. A non-blank keyword is sent untrimmed. A
        // load-more that sends nothing ends at once and keeps its page for the next pull.
        if (TextUtils.isEmpty(this.keyword.trim())) {
            if (loadMore) {
                this.pageIndex--;
                viewBinding.refreshLayout.finishLoadMore();
            }
            return;
        }

        // The page size of 20 matches the threshold in searchVideoListEvent that decides whether
        // load-more stays on.
        StreetNetEventBusAPI.searchVideos(new SearchVideoDto(this.pageIndex, 20, this.keyword, ""), new StreetMessageEvent.SearchVideoMessageEvent());
    }

    public void onResume() {
        super.onResume();

        adControl.showBanner(viewBinding.adContainer, this);
    }

    public void onDestroy() {
        super.onDestroy();
        PublicUtil.closeKeyboard(viewBinding.etSearch, SearchVideoActivity42.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoChangedEvent event) {
        // Lets the adapter update its VIP state when a user-info change event arrives.
        adapter.refreshVipState();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Trace: pageIndex 1 becomes 2 and search(true) requests page 2. If the text is blank,
        // search sets it back to 1.
        this.pageIndex++;
        PublicUtil.closeKeyboard(viewBinding.etSearch, SearchVideoActivity42.this);
        search(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchVideoListEvent(StreetMessageEvent.SearchVideoMessageEvent searchVideoMessageEvent) {
        // A null payload or null content only stops the loading indicators and leaves the list as
        // it was.
        if (searchVideoMessageEvent != null) {
            PagedList data = searchVideoMessageEvent.response.getData();
            if (data == null || data.getContent() == null) {
                viewBinding.refreshLayout.finishLoadMore();
                viewBinding.refreshLayout.finishRefresh();
                return;
            }
            List content = data.getContent();
            // pageIndex is read when the reply arrives, not when the request was sent. The value
            // at that moment decides between replacing and appending.
            if (this.pageIndex == 0) {
                adapter.setVideos(content);
            } else {
                adapter.appendVideos(content);
            }
            if (content != null) {
                // The views follow what the list holds, so an empty later page keeps the earlier
                // results in view.
                viewBinding.resultHeader.setVisibility(adapter.getItemCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
                viewBinding.emptyView.setVisibility(adapter.getItemCount() > 0 ? android.view.View.GONE : android.view.View.VISIBLE);
                viewBinding.resultContainer.setVisibility(adapter.getItemCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
                // Load-more stays on only after a full page: a page of 20 items keeps it on, and a
                // page of 7 turns it off.
                viewBinding.refreshLayout.setEnableLoadMore(content.size() >= 20);
            }
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }
}
