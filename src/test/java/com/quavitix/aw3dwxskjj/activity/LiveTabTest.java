/*
 * Drives the live tab, the video search screen and the player against a backend that is started
 * before each test. Each test builds its activity with Robolectric, clicks views through tap, and
 * checks adapter counts, view visibilities and the intents recorded as started. The row helper
 * lays a RecyclerView out at a fixed screen size, because its children exist only after layout.
 * The first test stops the backend partway and restarts it as a proxy, so the field keeps the
 * instance that setUp started.
 */
package com.quavitix.aw3dwxskjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.VideoSourceVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;

import backend.BackendServer;

/** J21 to J23: the live list, video search and the player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    private static View row(RecyclerView list, int index) {
        // A RecyclerView creates no child views until it is measured and laid out. Exact 1080 by
        // 1920 specs give it a screen-sized viewport, so the first rows exist. Rows that fall
        // below 1920 pixels are never created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The index counts laid-out children, not adapter positions. The two match only while the
        // list is still scrolled to its top, which holds in every caller here.
        return list.getChildAt(index);
    }

    private static void tap(View view) {
        // Every click is followed by Ui.settle before any caller reads the result.
        view.performClick();
        Ui.settle();
    }

    @Test
    public void liveListPagesOpensFreeVideosGatesVipOnesAndRefreshesTheMarks() throws IOException {
        MainActivity42 main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        Ui.settle();
        MainLiveFragment42 live = Ui.fragment(main, MainLiveFragment42.class);
        RecyclerView list = live.viewBinding.recyclerView;
        // Pages hold 20 items: the first load gives 20 and each successful pull adds 20 more.
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 20));
        // Pulling up at the end loads the next page, and again once that page is in.
        assertTrue(live.viewBinding.refreshLayout.autoLoadMore());
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 40));
        // With the server gone a pull says so, and the next pull asks for the same page again.
        backend.stop();
        // The finally block brings the backend back even if the wait fails, so the retry below and
        // the later tests still have a server.
        try {
            assertTrue(live.viewBinding.refreshLayout.autoLoadMore());
            assertTrue(Ui.until(() -> ShadowToast.getTextOfLatestToast() != null && !live.viewBinding.refreshLayout.isLoading()));
        } finally {
            backend.startAsProxy();
        }
        assertTrue(live.viewBinding.refreshLayout.autoLoadMore());
        // 45 rather than 60 means the retried pull fetched the third page, which holds 5 items.
        // The failed pull therefore did not advance the page number.
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 45));
        // The count drops back to 20, not 65, so resetAndLoad discards the loaded pages and starts
        // again from the first.
        live.resetAndLoad();
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 20));

        tap(row(list, 0).findViewById(R.id.item_container));
        // getNextStartedActivity removes the intent it returns. The null check after the VIP tap
        // therefore sees only what that tap started.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayLiveActivity413.class.getName(), play.getComponent().getClassName());
        assertEquals("黄山日出实景直播", ((VideoSourceVO) play.getSerializableExtra("VideoSourceVO")).getTitle());
        // The second video is for VIPs.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.live_list_item_badge).getVisibility());
        tap(row(list, 1).findViewById(R.id.item_container));
        // Null shows that the VIP row started nothing; the hint dialog appears in its place.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(Ui.dialog(main, DialogVipHint.class));

        // A purchase reaches the list as a user change and the marks go.
        CacheUtils.setLoginData(new Gson().fromJson("{\"userFeatures\":[{\"feature\":\"MAP_VR\",\"expireTime\":0}]}", LoginVO.class));
        Ui.settle();
        // The badge becomes INVISIBLE, not GONE, so the row keeps its space once the user has the
        // feature.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.live_list_item_badge).getVisibility());

        tap(live.viewBinding.imageView);
        assertEquals(SearchVideoActivity42.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoSearchFindsPagesClearsAndIgnoresBlankInput() {
        SearchVideoActivity42 search = Robolectric.buildActivity(SearchVideoActivity42.class).setup().get();
        RecyclerView list = search.viewBinding.recyclerView;
        // Input of spaces alone counts as blank. Neither the result container nor the empty view
        // appears, so no search result is shown.
        search.viewBinding.etSearch.setText("   ");
        tap(search.viewBinding.btnSearch);
        assertEquals(View.GONE, search.viewBinding.resultContainer.getVisibility());
        assertEquals(View.GONE, search.viewBinding.emptyView.getVisibility());

        search.viewBinding.etSearch.setText("实景");
        tap(search.viewBinding.btnSearch);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 20));
        assertEquals(View.VISIBLE, search.viewBinding.resultContainer.getVisibility());
        // onLoadMore is called directly, without pulling the refresh layout.
        search.onLoadMore(search.viewBinding.refreshLayout);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 40));
        // A later page that comes back empty leaves the results shown.
        search.viewBinding.etSearch.setText("月球");
        search.onLoadMore(search.viewBinding.refreshLayout);
        assertTrue(Ui.until(() -> !search.viewBinding.refreshLayout.isLoading()));
        Ui.settle();
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.viewBinding.resultContainer.getVisibility());
        assertEquals(View.GONE, search.viewBinding.emptyView.getVisibility());

        search.viewBinding.etSearch.setText("月球");
        tap(search.viewBinding.btnSearch);
        // The same term as a new search shows the empty view, unlike the empty later page above.
        assertTrue(Ui.until(() -> search.viewBinding.emptyView.getVisibility() == View.VISIBLE));
        tap(search.viewBinding.btnClear);
        assertEquals("", search.viewBinding.etSearch.getText().toString());
        assertEquals(View.GONE, search.viewBinding.emptyView.getVisibility());

        search.viewBinding.etSearch.setText("西湖");
        tap(search.viewBinding.btnSearch);
        // Each of these terms yields a single row. The first opens the player; the second is a VIP
        // video and opens the hint instead.
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 1));
        tap(row(list, 0).findViewById(R.id.item_container));
        assertEquals(PlayLiveActivity413.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        search.viewBinding.etSearch.setText("泰山");
        tap(search.viewBinding.btnSearch);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 1));
        tap(row(list, 0).findViewById(R.id.item_container));
        assertNotNull(Ui.dialog(search, DialogVipHint.class));
    }

    @Test
    public void playerPlaysTheVideosStreamUnderItsTitle() {
        // The video is built from JSON with Gson, so no server is involved; only title and playUrl
        // are set.
        VideoSourceVO video = new Gson().fromJson("{\"title\":\"西湖夜景实景直播\",\"playUrl\":\"http://api.quavitix.example/live/3.m3u8\"}", VideoSourceVO.class);
        PlayLiveActivity413 player = Robolectric.buildActivity(PlayLiveActivity413.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayLiveActivity413.class).putExtra("VideoSourceVO", video)).setup().get();
        assertEquals("西湖夜景实景直播", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        ShadowVideoView videoView = shadowOf(player.viewBinding.videoView);
        assertEquals("http://api.quavitix.example/live/3.m3u8", videoView.getVideoURIString());
        // ShadowVideoView records the URI it was given and its last state. START shows that
        // playback was started once the activity was set up.
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
    }
}
