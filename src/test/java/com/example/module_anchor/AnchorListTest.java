/*
 * Drives the home screen's broadcaster grid through Driver under Robolectric. setUp starts a
 * signed-in app, checks that it reached /main/home and opens the List tab. Each test reads the
 * grid's adapter list to check paging, opening a broadcaster, leaving out reported broadcasters
 * and retrying after a failed page. tearDown stops the Driver, which closes its stores and backend
 * before the next test.
 */
package com.example.module_anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.module_anchor.adapter.AnchorAdapter;
import com.example.module_anchor.bean.AnchorInfo;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.base.bean.BoxData.ReportInfoData;
import com.live.base.utils.ReportBoxManager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The broadcaster grid (/Anchor/list) in the home screen, 18 a page, against the stand-in backend's 22. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class AnchorListTest {
    private final Driver d = new Driver();

    @Before
    public void setUp() throws Exception {
        // start(true) signs in an account first, so the launcher ends on the home screen and not
        // on the login screen that AppStartTest sees.
        d.start(true);
        d.command("wait 1500");
        String screen = d.show();
        assertTrue(screen, screen.contains("route /main/home"));
        d.command("tap List");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private List<AnchorInfo> anchors() {
        // Reads the differ's submitted list, which holds every loaded item, not only the rows laid
        // out on screen.
        RecyclerView grid = d.current().findViewById(R.id.recyclerView);
        return ((AnchorAdapter) grid.getAdapter()).getDiffer().getCurrentList();
    }

    /** The first page holds 18; tapping one opens /message/persion for that broadcaster. */
    @Test
    public void gridOpensABroadcaster() throws Exception {
        List<AnchorInfo> page = anchors();
        assertEquals(18, page.size());
        String screen = d.command("tap iv_portrait");
        assertTrue(screen, screen.contains("route /message/persion"));
        // The tapped portrait belongs to the first item, so that item's uid must be the photoPath
        // extra that the profile screen was opened with.
        assertEquals(page.get(0).getUid(), d.current().getIntent().getStringExtra("photoPath"));
    }

    /** Scrolling to the end loads the next page after the shown items; past the last page nothing is added. */
    @Test
    public void pagesThroughTheGrid() throws Exception {
        assertEquals(18, anchors().size());
        d.command("scroll recyclerView");
        // 18 from page one plus the remaining 4 of the backend's 22.
        assertEquals(22, anchors().size());
        Set<String> uids = new HashSet<>();
        for (AnchorInfo a : anchors()) {
            uids.add(a.getUid());
        }
        // 22 distinct uids, so page two repeated none of page one.
        assertEquals(22, uids.size());
        d.command("scroll recyclerView");
        assertEquals(22, anchors().size());
    }

    /** A reported broadcaster is left out of the grid; the next page starts after the fetched 18, so none shows twice. */
    @Test
    public void reportedBroadcasterIsLeftOutAndPagingSkipsNone() throws Exception {
        ReportBoxManager.INSTANCE.saveReportInfo(new ReportInfoData(0, anchors().get(0).getUid()));
        // SwipeRefreshLayout keeps its listener in the private mListener; calling it reloads page
        // one just as a pull to refresh would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(d.current().findViewById(R.id.refreshLayout))).onRefresh();
        d.command("wait 1000");
        // 18 fetched minus the 1 reported.
        assertEquals(17, anchors().size());
        d.command("scroll recyclerView");
        Set<String> uids = new HashSet<>();
        for (AnchorInfo a : anchors()) {
            uids.add(a.getUid());
        }
        // 17 plus the 4 on page two gives 21 distinct uids; 21 items as well means none is
        // repeated.
        assertEquals(21, uids.size());
        assertEquals(21, anchors().size());
    }

    /** A page that fails to come is asked for again by the next scroll. */
    @Test
    @SuppressWarnings("unchecked")
    public void failedPageIsAskedForAgainOnTheNextScroll() throws Exception {
        // Taking this route out of the StubServer's route table makes the next page request fail.
        Field routes = com.live.stub.backend.StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        java.util.Map<String, Object> api = (java.util.Map<String, Object>) routes.get(d.stub());
        Object pages = api.remove("GET getRecommendations");
        d.command("scroll recyclerView");
        assertEquals(18, anchors().size());
        api.put("GET getRecommendations", pages);
        ((RecyclerView) d.current().findViewById(R.id.recyclerView)).scrollToPosition(0);
        // Scrolling back to the top first makes the next scroll to the end a fresh scroll event,
        // which can ask for the page again.
        d.command("wait 500");
        d.command("scroll recyclerView");
        assertEquals(22, anchors().size());
    }
}
