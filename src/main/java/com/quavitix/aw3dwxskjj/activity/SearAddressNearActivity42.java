/*
 * Runs a keyword search for places through the Baidu PoiSearch service and shows the hits in a
 * paged list with a load-more footer. The query and a nearby-or-city flag arrive as intent extras
 * from startIntent. initView sets up the search client, the text watcher and the list before it
 * puts the query into the field, so that setText fires the first search. Each edit, a tap on the
 * search icon or the keyboard's done action resets number to page 1 and calls search(), while
 * onLoadMore moves number forward. The listener then replaces or appends the adapter's items
 * according to that same counter and shows or hides the header, empty view and result panel.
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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.adapters.SearchAddressResultNearAdapter;
import com.quavitix.aw3dwxskjj.databinding.ActivitySearchAllNearBinding;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SearAddressNearActivity42 extends BaseActivity42<ActivitySearchAllNearBinding> implements View.OnClickListener, OnLoadMoreListener {


    /**
     * Created and given the listener in initView, and released in onDestroy; every query goes
     * through it.
     */
    private PoiSearch mPoiSearch;
    private SearchAddressResultNearAdapter searchAddressAdapter;
    /**
     * The 1-based page of the latest request; the listener reads it to decide between replacing
     * and appending results.
     */
    private int number = 1;
    /**
     * True picks a nearby search around the stored coordinates, false a search within the stored
     * city; it defaults to true when the extra is missing.
     */
    private boolean mTagNear;
    /**
     * The latest query text, set from the intent extra and on each edit; the city search uses it
     * as its keyword, while the nearby search reads the field directly.
     */
    private String mStrSearch = "";

    /**
     * Receives the results of both city and nearby searches; only onGetPoiResult does any work,
     * and the detail and indoor callbacks are left empty.
     */
    public OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        public void onGetPoiResult(PoiResult poiResult) {
            hideProgress();
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> poiInfoList = poiResult.getAllPoi();
                if (poiInfoList != null&& poiInfoList.size()>0){
                    // Page 1 replaces the list and closes both refresh and load-more; later pages
                    // append to what is shown, for example number 3 after two load-mores.
                    if(number == 1){
                        searchAddressAdapter.setItems(poiInfoList);
                        viewBinding.refreshLayout.finishRefresh();
                        viewBinding.refreshLayout.finishLoadMore();
                    }else {
                        searchAddressAdapter.addItems(poiInfoList);
                        viewBinding.refreshLayout.finishLoadMore();
                    }
                    viewBinding.resultHeader.setVisibility(View.VISIBLE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultPanel.setVisibility(View.VISIBLE);
                }else {
                    // Only an empty first page shows the empty view; past the last page, the
                    // results already shown stay.
                    if (number == 1) {
                        viewBinding.resultHeader.setVisibility(View.GONE);
                        viewBinding.emptyView.setVisibility(View.VISIBLE);
                        viewBinding.resultPanel.setVisibility(View.GONE);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }
            }else {
                // Likewise only a first page that fails shows the empty view.
                if (number == 1) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.VISIBLE);
                    viewBinding.resultPanel.setVisibility(View.GONE);
                }
                // Both gestures are closed here, whichever page failed.
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
            }
        }

        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a result hides the keyboard and opens the details screen for that PoiInfo.
        searchAddressAdapter = new SearchAddressResultNearAdapter(info -> {
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressNearActivity42.this);
                SearchStrDetailsNearActivity42.startIntent(SearAddressNearActivity42.this, info);
        });
        viewBinding.recyclerView.setAdapter(searchAddressAdapter);
    }
    private void initSearchViews(){
        viewBinding.ivClean.setOnClickListener(this);
        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts at page 1 and searches again; for empty text search()
                // returns at once, and the block below hides all result views and the search icon
                // instead.
                mStrSearch = s.toString();
                viewBinding.ivClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                number = 1;
                search();
                viewBinding.ivSearch.setVisibility(View.VISIBLE);
                if(s.length() ==0){
                    viewBinding.resultPanel.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.ivSearch.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the done action or a hardware Enter key; returning true consumes the
                // event, and false lets other keys pass on.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch,SearAddressNearActivity42.this);
                    number = 1;
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * initView reads back the extras "str" and "tag"; isNear chooses a nearby search over a city
     * search.
     */
    public static void startIntent(Context context, String mStrSearch, boolean isNear) {
        Intent intent = new Intent(context, SearAddressNearActivity42.class);
        intent.putExtra("str", mStrSearch);
        intent.putExtra("tag", isNear);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all_near;
    }

    @Override
    public void initView() {
        super.initView();
        // The client and its listener must exist before the setText below, because the watcher's
        // call to search() uses mPoiSearch.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        mStrSearch = getIntent().getStringExtra("str");
        mTagNear = getIntent().getBooleanExtra("tag", true);
        // The watcher is attached before setText, so a non-empty extra triggers the first search
        // through afterTextChanged.
        initSearchViews();
        initRecyclerView();
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressNearActivity42.this);
                finish();
            }
        });
        // Only load-more is offered; pull-to-refresh is off, and new queries come from the field
        // instead.
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
        // With no query passed in, the keyboard is raised 300 ms later on the main thread, and any
        // exception from that is only printed.
        if (TextUtils.isEmpty(mStrSearch)) {
            Handler handler = new Handler(Looper.getMainLooper()) {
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
            handler.sendEmptyMessageDelayed(1, 300);
        } else {
            viewBinding.etSearch.setText(mStrSearch);
        }
    }

    @Override
    public void onRightImageClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clean:
                // Clearing the field fires afterTextChanged, which hides the results and the
                // search icon.
                viewBinding.etSearch.setText("");
                break;
            case R.id.iv_search:
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressNearActivity42.this);
                number = 1;
                search();
                break;
        }
    }

    private void search() {
        String strSearch = viewBinding.etSearch.getText().toString();
        // Blank or whitespace-only text sends no request, so the listener is not called and the
        // views keep their current state.
        if (TextUtils.isEmpty(strSearch.trim()) )return;
        if (!mTagNear){
            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
            // 2: request detailed POI information
            poiCitySearchOption.mScope =  2;
            // The city comes from the shared POI model, and the page index is number - 1, as in
            // the nearby branch.
            mPoiSearch.searchInCity(poiCitySearchOption.city(MyApplication42.getInstance().getPoiModel().getCity()).keyword(mStrSearch).pageNum(number - 1));
        }else{
            PoiNearbySearchOption option = new PoiNearbySearchOption();
            // The centre is the latitude and longitude held by the shared POI model; the radius of
            // 20000 is in metres in the Baidu API, that is 20 km.
            option.location(new LatLng(MyApplication42.getInstance().getPoiModel().getLatitude(), MyApplication42.getInstance().getPoiModel().getLongitude()));
            option.keyword(strSearch);
            option.radius(20000);
            // The search's pages count from 0, this screen's from 1.
            option.pageNum(number - 1);
            mPoiSearch.searchNearby(option);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar to match the search bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_search_bar).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the search client created in initView, then hides the keyboard.
        mPoiSearch.destroy();
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page, for example from 1 to 2, which search() requests as pageNum 1
        // and the listener appends.
        number++;
        search();
    }

    @Override
    public boolean isUserADControl() {
        // Returning true marks this screen as using the inherited ad control, and onResume shows
        // its banner in adContainer.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
    }
}
