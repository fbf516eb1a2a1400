package com.live.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.base.utils.AttributionListener;
import com.live.base.utils.BoxDataManager;
import com.live.library_utils.SharedPreferencesTools;
import com.live.module_main.ui.MainActivity;
import com.live.module_main.ui.MatchingActivity;
import com.live.module_main.viewModel.MatchingViewModel;
import com.live.module_main.widget.tag3D.TagCloudView;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's jobs (9 to 13) from the app's start with a signed-in user, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class MainJobsTest {
    private final Driver d = new Driver();

    @After
    public void tearDown() {
        d.stop();
        RxJavaPlugins.reset();
    }

    private String start() throws Exception {
        d.start(true);
        d.command("wait 1500");
        return d.show();
    }

    private String me() {
        return SharedPreferencesTools.INSTANCE.getString("my_userid");
    }

    private JsonObject account(String uid) throws Exception {
        for (JsonElement e : JsonParser.parseString(d.stubGet("accounts")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no stub account " + uid);
    }

    private TagCloudView tagCloud() {
        return d.current().findViewById(R.id.tag_cloud);
    }

    /** My balance, the stub's broadcasters in the tag cloud, its first banner (kept in "banner"), the gifts. */
    @Test
    public void homeShowsUserHotBroadcastersBannerAndGifts() throws Exception {
        String screen = start();
        assertTrue(screen, screen.contains("route /main/home"));
        assertTrue(screen, screen.contains("\"" + account(me()).get("diamonds").getAsLong() + "\""));
        for (int i = 0; i < 50 && tagCloud().getChildCount() < 20; i++) {
            d.command("wait 200");
        }
        assertEquals(20, tagCloud().getChildCount()); // getHostList(0, 20) of the stub's 22
        screen = d.show();
        assertTrue(screen, screen.contains("\"Anna\"") && screen.contains("\"Top up diamonds\""));
        assertTrue(SharedPreferencesTools.INSTANCE.getString("banner").contains("/app/pay"));
        assertEquals(4, BoxDataManager.INSTANCE.getAllGifts().size());

        // A hot broadcaster opens their profile; the banner's link opens its page.
        tagCloud().getChildAt(0).performClick();
        assertTrue(d.command("show").contains("route /message/persion"));
        assertEquals("10001", d.current().getIntent().getStringExtra("photoPath"));
        d.command("back");
        assertEquals(20, tagCloud().getChildCount());
        screen = d.command("tap Top up diamonds");
        assertTrue(screen, screen.contains("route /pay/diamond"));
    }

    /**
     * The home screen's image buttons show placeholder art and are tapped by their word: Messages
     * opens the conversations, whose title-bar icon opens the ignore-all dialog; Profile opens my page.
     */
    @Test
    public void homeButtonsOpenMessagesAndMyPage() throws Exception {
        start();
        android.widget.ImageView messages = (android.widget.ImageView) described("Messages");
        assertTrue(messages.getDrawable() != null);
        assertTrue(((android.widget.ImageView) described("Profile")).getDrawable() != null);
        String screen = d.command("tap Messages");
        assertTrue(screen, screen.contains("route /message/message"));
        assertTrue(((android.widget.ImageView) described("Ignore all messages")).getDrawable() != null);
        screen = d.command("tap Ignore all messages");
        assertTrue(screen, screen.contains("ignore_all_message"));
        d.command("tap Cancel");
        d.command("back");
        screen = d.command("tap Profile");
        assertTrue(screen, screen.contains("route /message/my/persion"));
    }

    /** The one shown view of the current screen described (content description) by this word. */
    private android.view.View described(String word) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        d.current().getWindow().getDecorView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    /** An empty hot list (every broadcaster blocked): the cloud and the grid stay empty, the screen stands. */
    @Test
    public void emptyHotList() throws Exception {
        start();
        d.stubGet("blockAll?uid=" + me());
        String screen = d.command("open /main/home");
        d.command("wait 1000");
        assertTrue(d.current() instanceof MainActivity);
        assertEquals(0, tagCloud().getChildCount());
        screen = d.command("tap List");
        assertTrue(screen, screen.contains("recyclerView RecyclerView items=0"));
    }

    /** "Start matching" on home finds an online broadcaster; "send a message" leaves the match. */
    @Test
    public void matchFindsAnOnlineBroadcaster() throws Exception {
        start();
        d.command("tap Start matching");
        d.command("wait 1000");
        String screen = d.show();
        assertTrue(screen, screen.contains("route /main/match"));
        MatchingViewModel vm = ((MatchingActivity) d.current()).getViewModel();
        assertFalse(vm.getMatchState().getLoading());
        String uid = vm.getMatchState().getBroadcaster().getUid();
        assertEquals(1, account(uid).get("broadcaster").getAsBoolean() ? 1 : 0);
        assertTrue(screen, screen.contains("\"" + vm.getMatchState().getBroadcaster().getNickname() + "\""));

        vm.getCommand().getSendMessage().invoke();
        d.command("wait 500");
        assertFalse(d.current() instanceof MatchingActivity);
    }

    /** With no one online, matching tries 10 times in all, then tells the user and closes. */
    @Test
    public void matchGivesUpAfterTenTries() throws Exception {
        start();
        d.stubGet("presence?uid=all&state=0");
        d.command("open /main/match");
        d.command("wait 8000"); // tries 1 to 9, a second apart
        assertTrue(d.current() instanceof MatchingActivity);
        assertTrue(((MatchingActivity) d.current()).getViewModel().getMatchCount() >= 8);
        d.command("wait 4000");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_match_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(d.current() instanceof MatchingActivity);
    }

    /** HeartbeatService, started by the home screen, posts account/heartbeat. */
    @Test
    public void heartbeatServiceReportsPresence() throws Exception {
        start();
        for (int i = 0; i < 50 && account(me()).get("lastHeartbeatAt").getAsLong() == 0; i++) {
            d.command("wait 300"); // the post is sent off the main thread
        }
        assertTrue(account(me()).get("lastHeartbeatAt").getAsLong() > 0);
    }

    /** The heartbeat's AIBService asks chat/callAIB on its second due trigger and opens /video/call as isCall 3. */
    @Test
    public void aiBroadcasterCallsOnTheSecondTrigger() throws Exception {
        start();
        com.live.module_main.utils.AIBService aib = new com.live.module_main.utils.AIBService();
        assertTrue(aib.isAibDue());
        aib.triggerAibCall();
        aib.triggerAibCall();
        String screen = d.command("wait 1000");
        assertTrue(screen, screen.contains("route /video/call"));
        Intent call = d.current().getIntent();
        assertEquals(3, call.getIntExtra("isCall", 0));
        assertEquals("10002", call.getStringExtra("callUid")); // the stub's only AI broadcaster online
    }

    /** AppsFlyer's conversion data and Adjust's attribution reach af/statistics and ad/statistics. */
    @Test
    public void attributionIsReported() throws Exception {
        start();
        new AttributionListener().onConversionDataSuccess(Map.of("media_source", "test_source"));
        LiveEventBus.get("adjust_map_data", String.class).post("{\"network\":\"test_network\"}");
        d.command("wait 1000");
        JsonArray af = JsonParser.parseString(d.stubGet("reports?kind=af")).getAsJsonArray();
        JsonArray ad = JsonParser.parseString(d.stubGet("reports?kind=ad")).getAsJsonArray();
        assertTrue(af.toString(), af.toString().contains("test_source"));
        assertTrue(ad.toString(), ad.toString().contains("test_network"));
    }
}
