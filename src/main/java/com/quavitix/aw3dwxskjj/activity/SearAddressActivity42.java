/*
 * Shows a search screen: while the query is empty a hometown list of scenic spots is visible, and
 * otherwise place search results or an empty view appear. A search runs on every text change, on
 * the editor action and on the search button. Each one sends a request whose answer comes back as
 * a SearchDomesticListMessageEvent on the main thread, where the result, empty and hometown views
 * are toggled. The hometown list is requested once during initView and filled when its own event
 * arrives. Picking a gated VIP spot leads to a VIP dialog or a login prompt instead of
 * WebActivity42. A user-info change refreshes the VIP state shown in the hometown adapter.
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
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.CircleDialog;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.adapters.MainItemSearchAdapter42;
import com.quavitix.aw3dwxskjj.adapters.SearchAddressResultAdapter;
import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.databinding.ActivitySearchAllBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.SearchAPI;
import com.quavitix.aw3dwxskjj.net.StreetViewListAPI;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchScenicSpotDto;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.event.UserInfoChangedEvent;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

import java.util.List;

import app.dialog.VipDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearAddressActivity42 extends BaseActivity42<ActivitySearchAllBinding>  implements View.OnClickListener {
    private SearchAddressResultAdapter searchAddressAdapter;
    private MainItemSearchAdapter42 mainSearchAdapter;
    /**
     * False means domestic scope. Tapping tv_type flips it, and the value is passed to
     * searchBaiduWorldApi on the next search.
     */
    private boolean isSearchWorld = false;
    /**
     * Holds the latest VIP dialog opened from the hometown list.
     */
    private VipDialog mVipDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The search views and the result list are set up before ownAdapter, which sends the
        // hometown request.
        initSearchViews();
        initRecyclerView();
        findViewById(R.id.rl_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressActivity42.this);
                        finish();
                    }
                }
        );
        // Both pull gestures are off, so the finishRefresh and finishLoadMore calls in the
        // subscriber only end any pending state.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);
        // Shows the soft keyboard 300 ms after setup instead of at once. The message content is
        // ignored, and any exception from showing the keyboard is printed and dropped.
        Handler aa = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.etSearch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        aa.sendEmptyMessageDelayed(1, 300);
        ownAdapter();
    }
    @Override
    public void onRightImageClick(View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the text also fires afterTextChanged, which hides the results and
                // restores the hometown list; search skips blank text, so no request is sent.
                viewBinding.hometownLayout.setVisibility(View.VISIBLE);
                viewBinding.etSearch.setText("");
                break;
            case R.id.tv_type:
                // Changing the scope does not redo the current search; only later searches use the
                // new value.
                isSearchWorld = !isSearchWorld;
                viewBinding.tvType.setText(isSearchWorld ? "全球" : "全国");
                break;
            case R.id.tv_search_start:
                PublicUtil.closeKeyboard(viewBinding.etSearch, this);
                search();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer,this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
    }

    /**
     * Every response, successful or not, hides the hometown list and the progress. Non-empty data
     * replaces the adapter contents. Empty or failed responses show the
     * empty view instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(StreetMessageEvent.SearchDomesticListMessageEvent streetViewListMessageEvent) {
        viewBinding.hometownLayout.setVisibility(View.GONE);
        hideProgress();
        if (streetViewListMessageEvent.success) {
            // On success the response is used without a null check, and only its data list decides
            // between results and the empty view.
            List<PoiModel> data = streetViewListMessageEvent.response.getData();
            if (data != null && !data.isEmpty()) {
                searchAddressAdapter.setItems(data);
                // The results branch ends a refresh, the empty branch ends a load-more, and the
                // failure branch ends both.
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.resultLayout.setVisibility(View.VISIBLE);
                viewBinding.emptyView.setVisibility(View.GONE);
                viewBinding.resultHeader.setVisibility(View.VISIBLE);
            } else {
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.resultHeader.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishLoadMore();
            }
        } else {
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.resultHeader.setVisibility(View.GONE);
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
        }
    }

    private void dataSet(ScenicSpotVO vo) {
        // A spot is gated only when all three hold: it is VIP, payment is needed, and MAP_VR
        // cannot be used. For example, a VIP spot with MAP_VR usable opens directly. Inside the
        // hint, only the result "1" goes on. A non-empty cached user name opens a VipDialog;
        // otherwise a login hint appears whose result opens LoginActivity42.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint hint = DialogVipHint.create(null);
            hint.setListener(s -> {
                if (s.equals("1")) {
                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        new VipDialog(this) {}.show();
                    } else {
                        DialogLogHintNew dlhn = DialogLogHintNew.newInstance();
                        dlhn.setResultListener(s1 -> startActivity(new Intent(this, LoginActivity42.class)));
                        dlhn.show(getSupportFragmentManager(), "DialogLogHintNew");
                    }
                }
            });
            hint.show(getSupportFragmentManager(), "DialogVipHint");
            return;
        }
        WebActivity42.startMe(this, vo);
    }

    private void initRecyclerView() {
        viewBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a result closes the keyboard first, then opens the details screen for that
        // PoiModel.
        searchAddressAdapter = new SearchAddressResultAdapter(new SearchAddressResultAdapter.OnPoiClickListener() {
            @Override
            public void onPoiSelected(PoiModel poiModel) {
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressActivity42.this);
                SearchStrDetailsActivity42.startIntent(SearAddressActivity42.this, poiModel);
            }
        });
        viewBinding.rvSearchResult.setAdapter(searchAddressAdapter);
    }

    private void initSearchViews() {
        viewBinding.ivClose.setOnClickListener(this);
        viewBinding.tvSearchStart.setOnClickListener(this);
        viewBinding.tvType.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // search is called on every edit but returns early for blank text, so clearing the
                // field sends no request. For empty text, the search button becomes INVISIBLE,
                // which keeps its space in the layout, and the hometown list comes back. Any other
                // text hides the hometown list.
                viewBinding.ivClose.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                search();
                viewBinding.tvSearchStart.setVisibility(View.VISIBLE);
                if (editable.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultLayout.setVisibility(View.GONE);
                    viewBinding.tvSearchStart.setVisibility(View.INVISIBLE);
                    viewBinding.hometownLayout.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.hometownLayout.setVisibility(View.GONE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME done action or any key event carrying Enter. The event can be
                // null for editor actions, so it is checked first, and returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))//修改回车键功能
                {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressActivity42.this);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearAddressActivity42.class);
        context.startActivity(intent);
    }
    private void search() {
        // The trim is only used for the emptiness check; the untrimmed text is sent. For example,
        // "  " returns, while " park " is sent with its spaces.
        String query = viewBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(query.trim())) {
            return;
        }
        showProgress();
        // A fresh event instance goes with each request and comes back through
        // processStreetViewListData.
        SearchAPI.searchBaiduWorldApi(isSearchWorld, query, "", new StreetMessageEvent.SearchDomesticListMessageEvent());
    }

    private void ownAdapter() {
        mainSearchAdapter = new MainItemSearchAdapter42(new MainItemSearchAdapter42.OnSearchClickListener() {
            @Override
            public void onItemSelected(ScenicSpotVO scenicSpotVO) {
                // This is the same three-part VIP gate as in dataSet, but the dialogs are chosen
                // directly here.
                if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    // A non-empty cached user name is treated as logged in.
                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        mVipDialog = new VipDialog(SearAddressActivity42.this);
                        if (!mVipDialog.isShowing()) {
                            mVipDialog.show();
                        }
                    } else {
                        // Without a user name, a CircleDialog at 60% of the screen width offers
                        // login, and its positive button starts LoginActivity42.
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .configTitle(params -> {
                                    params.showDivider = true;
                                })
                                .setWidth(0.6f)
                                .setText("你还未登录，是否立即登录？")
                                .setNegative("取消", null)
                                .setPositive("登录", view -> onLoginClick(view))
                                .show(getSupportFragmentManager());
                    }
                } else {
                    WebActivity42.startMe(SearAddressActivity42.this, scenicSpotVO);
                }
            }

            private boolean onLoginClick(View view) {
                startActivity(new Intent(SearAddressActivity42.this, LoginActivity42.class));
                return true;
            }
        });
        viewBinding.rvHometown.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvHometown.setAdapter(mainSearchAdapter);
        // The hometown request is sent only after the adapter is attached, so the reply always has
        // an adapter to fill.
        getDateOwn();

    }


    //请求获取数据
    private void getDateOwn() {
        // Asks for the first page (index 0) of up to 10 domestic, user-uploaded spots with an
        // empty keyword and the tag "baidu". No further pages are requested.
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        searchScenicSpotDto.setInternational(false);
        searchScenicSpotDto.setUserUpload(true);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("baidu");
        searchScenicSpotDto.setPageIndex(0);
        searchScenicSpotDto.setPageSize(10);
        StreetViewListAPI.getStreetListNew(searchScenicSpotDto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    //返回的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent searchHometownListMessageEvent) {
        // Null page data or null content leaves the hometown list unchanged. The event's success
        // flag is not checked here.
        if (searchHometownListMessageEvent != null) {
            PagedList<ScenicSpotVO> response = searchHometownListMessageEvent.response.getData();
            if (response != null && response.getContent() != null) {
                List<ScenicSpotVO> data = response.getContent();
                mainSearchAdapter.setItems(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoChangedEvent userInfoChangedEvent) {
        // Only re-checks the VIP state of the items already loaded; the hometown list is not
        // requested again.
        mainSearchAdapter.refreshVipState();
    }
}
