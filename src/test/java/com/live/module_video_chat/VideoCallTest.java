package com.live.module_video_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.base.bean.Broadcaster;
import com.live.library_utils.SharedPreferencesTools;
import com.live.module_video_chat.bean.JoinEndBean;
import com.live.module_video_chat.rtm.RtmManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import com.live.module_message.utils.RongMessageManager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Video calls from the home screen of a signed-in user, against the stand-in backend: the
 * broadcaster's side (answering, calling in) is played through the stub's call endpoints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class VideoCallTest {
    private static final String ANNA = "10001"; // a seed broadcaster, online, 60 diamonds a minute
    private static final String AI = "10002"; // the seed's online AI broadcaster, 80 diamonds a minute

    private final Driver d = new Driver();
    /** The call timers (Observable.interval) run on this clock, so a minute passes at once. */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        d.stop();
    }

    /** Signed in on the home screen, with the call signalling logged in and diamonds topped up. */
    private String me(long diamonds) throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        d.start(true);
        for (int i = 0; i < 100 && !(d.current().getClass().getSimpleName().equals("MainActivity") && RtmManager.Companion.getInstance().isConnected()); i++) {
            d.command("wait 250");
        }
        String uid = SharedPreferencesTools.getString("my_userid");
        d.stubGet("credit?uid=" + uid + "&diamonds=" + (diamonds - 100));
        return uid;
    }

    private void call(String uid) throws Exception {
        ARouter.getInstance().build("/video/call").withString("callUid", uid).withInt("isCall", 1).navigation();
        d.command("show");
        d.command("wait 1500");
    }

    /** Calls Anna, she answers, the call connects (billed by createCall). */
    private void connect() throws Exception {
        call(ANNA);
        d.command("stub answer?uid=" + ANNA);
        d.command("wait 1500");
        d.command("wait 1500");
    }

    private JsonObject lastCall() throws Exception {
        JsonArray calls = JsonParser.parseString(d.stubGet("calls")).getAsJsonArray();
        return calls.get(calls.size() - 1).getAsJsonObject();
    }

    private long diamonds(String uid) throws Exception {
        for (JsonElement e : JsonParser.parseString(d.stubGet("accounts")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject().get("diamonds").getAsLong();
            }
        }
        throw new AssertionError("no account " + uid);
    }

    private String screen() throws Exception {
        return d.command("show");
    }

    private void assertShows(String text) throws Exception {
        String shown = screen();
        assertTrue(shown, shown.contains(text));
    }

    /** /video/call: the call invites the broadcaster; her answer brings the join key and /video/home. */
    @Test
    public void outgoingCallRingsThenAnswerOpensTheCall() throws Exception {
        me(500);
        call(ANNA);
        assertEquals(d.stubGet("calls"), "ringing", lastCall().get("invitation").getAsString());
        assertShows("route /video/call");

        d.command("stub answer?uid=" + ANNA);
        d.command("wait 1500");
        assertShows("route /video/home");
    }

    /** /video/home: the broadcaster joins, the call starts billing, hanging up settles it. */
    @Test
    public void callConnectsBillsAndHangsUpToTheSummary() throws Exception {
        String me = me(500);
        connect();
        JsonObject call = lastCall();
        assertEquals(d.stubGet("calls"), "started", call.get("status").getAsString());
        assertEquals(440, diamonds(me));

        d.command("key BACK");
        d.command("tap " + d.current().getString(R.string.video_Hang_up));
        d.command("wait 1500");
        assertEquals(d.stubGet("calls"), "ended", lastCall().get("status").getAsString());
        assertShows("ui.VideoSettlementActivity route");
    }

    /** In a call, Recharge shows the recharge panel over the cover; tapping the cover hides both. */
    @Test
    public void rechargeShowsThePanelAndTheCoverHidesIt() throws Exception {
        me(500);
        connect();
        String shown = screen();
        assertTrue(shown, shown.contains("route /video/home") && !shown.contains("video_fl_recharge"));
        shown = d.command("tap Recharge");
        assertTrue(shown, shown.contains("video_fl_recharge") && shown.contains("video_cover"));
        shown = d.command("tap video_cover");
        assertFalse(shown, shown.contains("video_fl_recharge") || shown.contains("video_cover"));
    }

    /** Each minute renews the key and bills the next minute; a renew answered with 8 ends the call. */
    @Test
    public void renewEachMinuteAndNoMoneyEndsTheCall() throws Exception {
        String me = me(130);
        connect();
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        d.command("wait 1500");
        assertEquals(d.stubGet("calls"), 2, lastCall().get("minutes").getAsInt());
        assertEquals(10, diamonds(me));

        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        d.command("wait 1500");
        assertEquals(d.stubGet("calls"), "ended", lastCall().get("status").getAsString());
        assertShows("ui.VideoSettlementActivity route");
    }

    /** Calling with fewer diamonds than a minute costs offers the diamond store. */
    @Test
    public void tooFewDiamondsOffersTheDiamondStore() throws Exception {
        me(30);
        call(ANNA);
        assertShows(d.current().getString(R.string.dialog_buy_diamond));
        d.command("tap " + d.current().getString(R.string.base_confirm));
        assertShows("route /pay/diamond");
    }

    /** A broadcaster's call from outside rings; picking up joins it and the user pays by the minute. */
    @Test
    public void callFromOutsideRingsAndPickingUpConnects() throws Exception {
        String me = me(500);
        d.command("stub call?from=" + ANNA + "&to=" + me);
        d.command("wait 1500");
        assertShows("route /video/call");

        d.command("tap video_btn_pink_up");
        d.command("wait 1500");
        d.command("wait 1500");
        assertShows("route /video/home");
        assertEquals(d.stubGet("calls"), "started", lastCall().get("status").getAsString());
        assertEquals(440, diamonds(me));
    }

    /**
     * /video/virtual: a virtual call message (YSK:CallVideoMsg with a video) rings on the next
     * heartbeat once its video is cached (isCall 5); Pick up plays the video, the call counts while it
     * plays and ends when it ends.
     */
    @Test
    public void virtualCallPlaysItsVideoAndEndsWithIt() throws Exception {
        String me = me(100);
        String video = d.stub().url() + "seed/10001/v1.mp4"; // the seed's 3 s clip
        d.stubGet("im/send?from=" + RongMessageManager.INSTANCE.buildConversationId(ANNA) + "&to=" + me
                + "&objectName=YSK:CallVideoMsg&time=" + System.currentTimeMillis()
                + "&content=" + URLEncoder.encode("{\"type\":1,\"url\":\"" + video + "\"}", StandardCharsets.UTF_8));
        d.command("wait 1500");
        clock.advanceTimeBy(30, TimeUnit.SECONDS); // the heartbeat
        d.command("wait 1000");
        assertShows("route /video/call");

        d.command("tap video_btn_pink_up");
        d.command("wait 500"); // the timers subscribe off the main thread
        clock.advanceTimeBy(2, TimeUnit.SECONDS); // the player starts the video
        d.command("wait 1000");
        clock.advanceTimeBy(2, TimeUnit.SECONDS); // the call counts 0, 1
        assertShows("route /video/virtual");
        assertShows("00:00:01");
        d.command("wait 2500");
        assertShows("route /pay/diamond");
    }

    /** The AI broadcaster's call (from the second heartbeat on, the app asks for it): picked up before she accepts, it connects once she does, and bills. */
    @Test
    public void aiCallAcceptedAfterPickUpConnectsAndBills() throws Exception {
        String me = me(500);
        for (int i = 0; i < 4 && !screen().contains("route /video/call"); i++) {
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            d.command("wait 1500");
        }
        assertShows("route /video/call");
        d.command("tap video_btn_pink_up");
        d.command("wait 1500");
        d.command("stub answer?uid=" + AI);
        d.command("wait 1500");
        d.command("wait 1500");
        assertEquals(d.stubGet("calls"), "started", lastCall().get("status").getAsString());
        assertEquals(420, diamonds(me));
        assertShows("route /video/home");
    }

    /** /video/SETTLEMENT: the call's time and cost, the tags loaded, the chosen ones submitted. */
    @Test
    public void summaryShowsTimeAndSubmitsTags() throws Exception {
        me(100);
        JoinEndBean end = new JoinEndBean();
        end.setVideo(120);
        end.setCallTime("00:02:05");
        Broadcaster anna = new Broadcaster();
        anna.setUid(ANNA);
        ARouter.getInstance().build("/video/SETTLEMENT").withSerializable("call_end_info", end)
                .withSerializable("call_user_info", anna).navigation();
        d.command("show");
        d.command("wait 1000");
        String shown = screen();
        assertTrue(shown, shown.contains("00:02:05") && shown.contains("120") && shown.contains("Funny"));

        d.command("tap Funny");
        d.command("tap Shy");
        d.command("tap OK");
        d.waitFor(500);
        assertTrue(d.stubGet("accounts").contains("\"tags\":{\"2\":1,\"5\":1}"));
    }
}
