/*
 * Searches street-view scenic spots from one of three sources picked by the "type" extra and shows
 * paged results in a two-column grid. Tapping a result either opens it in WebActivity42 or, for
 * VIP content, shows a subscription or login prompt. Requests go out through StreetNetEventBusAPI
 * and replies come back as EventBus events handled on the main thread. pageIndex is shared by
 * search, onLoadMore and the result handler, which uses it to decide between replacing and
 * appending items. On start, a recommendation list is fetched only when none is cached, and the
 * reply is stored in JsonPrefs.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.adapters.DataListAdapter;
import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.databinding.ActivitySeaAddLkBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.StreetNetEventBusAPI;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.event.UserInfoChangedEvent;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;
import com.quavitix.aw3dwxskjj.view.GridSpaceItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import app.dialog.VipDialog;

import app.mapkit.JsonPrefs;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class AddressLKSearchActivity42 extends BaseActivity42<ActivitySeaAddLkBinding>
    implements OnLoadMoreListener, View.OnClickListener {
    private DataListAdapter internalListAdapter;
    /**
     * Type 2 maps to source "google" and cache key "worldStreet", and 3 maps to "720yun" and
     * "720yunStreet". Any other value maps to "baidu" and "baiduStreet". The request's boolean
     * argument is true only for 2.
     */
    private int type = 1;
    /**
     * Zero-based page of the current search. A new search resets it to 0 and onLoadMore advances
     * it.
     */
    private int pageIndex = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
          type = getIntent().getIntExtra("type", 1); // 1:百度、2:谷歌、3:720云
        }

        // 1 gets the domestic hint, 2 the foreign hint, and any other value the VR hint.
        viewBinding.etSearch.setHint(
            type == 1 ? "请输入国内景观关键字" : type == 2 ? "请输入国外景观关键字"
            : "请输入VR景观关键字");

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            //关闭键盘
            PublicUtil.closeKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
            finish();
          }
        });

    // 初始化搜索结果列表
    initRecyclerView();
    // 注册适用于搜索的监听
    initSearchViews();
    // 无缓存时请求推荐列表
    requestData();

    // 打开软键盘
    new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Runs 300 ms after initView on the main looper, after the field has had time to lay
        // out. Any failure is printed and the screen stays usable.
        try {
          KeyboardUtils.showSoftInput(viewBinding.etSearch);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }.sendEmptyMessageDelayed(1, 300);
  }

  private void initRecyclerView() {
        // Pull-to-refresh is switched off below, so paging happens only through load-more.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.addItemDecoration(
            new GridSpaceItemDecoration(2, 12, false));
        internalListAdapter =
            new DataListAdapter(pob -> dataSet(pob));
        viewBinding.recyclerView.setAdapter(internalListAdapter);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int bf, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int af) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button turns INVISIBLE rather than GONE, so it keeps its space. Empty
                // text hides the header, the empty view and the results, but the adapter keeps its
                // items until the next search reply.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (s.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultContainer.setVisibility(View.GONE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event. Returning
                // true consumes it; any other action is left to the default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void requestData() {
        // The cached list is checked only for emptiness. When the source's key holds nothing, page
        // 0 is requested with an empty keyword, and getStreetListEvent stores the reply under the
        // same key. Later visits for that source then skip the request.
        List<ScenicSpotVO> cacheList = (List<ScenicSpotVO>) JsonPrefs.getJson(type == 2 ? "worldStreet" : (type == 3 ? "720yunStreet" : "baiduStreet"), new TypeToken<List<ScenicSpotVO>>() {}.getType());
        if ((cacheList == null || cacheList.isEmpty())) {
            // 搜索推荐
            StreetNetEventBusAPI.getStreetListNew("", type == 2 ? "google" : (type == 3 ? "720yun" : "baidu"), type == 2, 0, new StreetMessageEvent.StreetViewListSearchRecommendMessageEvent());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                //关闭软键盘
                PublicUtil.closeKeyboard(viewBinding.etSearch, this);
                search(false);
                break;
            case R.id.iv_clear:
                viewBinding.etSearch.setText("");
                break;
        }
    }

    private void search(boolean isLoad) {
        // A fresh search starts at page 0, while a load-more keeps the index onLoadMore already
        // advanced. A keyword that is empty after trimming, such as "  ", sends no request.
        if (!isLoad) {
            pageIndex = 0;
        }
        String keyword = (viewBinding.etSearch.getText().toString());
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }

        // The reply arrives in getSearchStreetListEvent.
        StreetNetEventBusAPI.getStreetListNew(keyword, type == 2 ? "google" : (type == 3 ? "720yun" : "baidu"), type == 2, pageIndex, new StreetMessageEvent.SearchStreetViewListMessageEvent());
    }

    private void dataSet(ScenicSpotVO streetViewVO) {
        // The prompt appears only when all three hold: the spot is VIP, payment is required, and
        // the MAP_VR feature is not available to this user. Otherwise the spot opens directly.
        if (streetViewVO.isVip() && CacheUtils.isNeedPay()
          && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint d = DialogVipHint.create(null);
            d.setListener(str -> {
                // "1" means the user chose to subscribe. A non-empty stored user name is treated
                // as logged in and opens VipDialog. Otherwise a login hint is shown whose result
                // starts LoginActivity42.
                if (str.equals("1")) {
                    // 去开通
                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                        new VipDialog(
                                AddressLKSearchActivity42.this) {
                        }.show();
                    }else{
                        DialogLogHintNew dq = DialogLogHintNew.newInstance();
                        dq.setResultListener(result ->
                                startActivity(new Intent(AddressLKSearchActivity42.this,LoginActivity42.class)));
                        dq.show(
                                getSupportFragmentManager(),"DialogLogHintNew");
                    }
                }
            });
            d.show(getSupportFragmentManager(),"DialogVipHint");
        } else {
            //关闭键盘
            PublicUtil.closeKeyboard(viewBinding.etSearch, this);
            WebActivity42.startMe(this, streetViewVO);
        }
    }

    /**
     * The type extra is read in initView with a default of 1. See the type field for its
     * values.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressLKSearchActivity42.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
    }

    // 推荐列表，缓存到本地
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(
        StreetMessageEvent.StreetViewListSearchRecommendMessageEvent event) {
        if (event != null) {
            // The content list is saved under the same key that requestData reads.
            PagedList<ScenicSpotVO> scenicSpotVoPaged = event.response.getData();
            if (scenicSpotVoPaged != null && scenicSpotVoPaged.getContent() != null) {
                List<ScenicSpotVO> list = scenicSpotVoPaged.getContent();
                JsonPrefs.putJson(type == 2 ? "worldStreet" : (type == 3 ? "720yunStreet" : "baiduStreet"), list);
            }
        }
    }

    // 搜索
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(
        StreetMessageEvent.SearchStreetViewListMessageEvent event) {
        if (event != null) {

            PagedList<ScenicSpotVO> scenicSpotVoPaged = event.response.getData();
            if (scenicSpotVoPaged != null && scenicSpotVoPaged.getContent() != null) {
                List<ScenicSpotVO> list =
                    scenicSpotVoPaged.getContent();
                // A reply for page 0 replaces the grid; replies for later pages are appended.
                if (pageIndex == 0) { // 初始化数据
                    internalListAdapter.setItems(list);
                } else { // 加载更多
                    internalListAdapter.addItems(list);
                }
                if (list != null) {
                    viewBinding.resultHeader.setVisibility(
                        list.size() > 0 ? View.VISIBLE : View.GONE);
                    viewBinding.emptyView.setVisibility(
                        list.size() > 0 ? View.GONE : View.VISIBLE);

                    viewBinding.resultContainer.setVisibility(
                        list.size() > 0 ? View.VISIBLE : View.GONE);
                    // Load-more stays on only when the page returned at least 20 items. For
                    // example, 20 items allow another page, while 7 items end paging.
                    viewBinding.refreshLayout.setEnableLoadMore(list.size() >= 20);
                }
            }
            // Both finish calls run for every non-null event, even one without data, so neither
            // spinner is left running.
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭软键盘
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoChangedEvent userInfoChangedEvent) {
      // Lets the adapter recompute the VIP state of the items it shows whenever user info changes.
      internalListAdapter.refreshVipState();
    }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before search(true) so the request asks for the next page, and the result
        // handler then appends it.
        pageIndex++;
        //关闭软键盘
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
        search(true);
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
