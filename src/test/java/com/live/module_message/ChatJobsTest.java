package com.live.module_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.base.view.TitleLayout;
import com.live.library_utils.SharedPreferencesTools;
import com.live.module_message.viewmodel.MessageChatViewModel;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The conversation list, the one-to-one chat and receiving, from a signed-in
 * user's home screen; the IM stand-in carries messages through the stand-in backend's relay, and
 * "the outside" (a broadcaster's app) sends through GET stub/im/send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class ChatJobsTest {
    private Driver d;

    @Before
    public void setUp() throws Exception {
        d = new Driver();
        d.start(true);
        d.command("wait 1500");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private String me() {
        return SharedPreferencesTools.INSTANCE.getString("my_userid");
    }

    /** The sender's IM id in the app's namespace (its region prefix and the uid). */
    private static String imId(String uid) {
        return com.live.module_message.utils.RongMessageManager.INSTANCE.buildConversationId(uid);
    }

    /** A text from uid `from` to me, as that user's app sends it (time: its send time). */
    private void receive(String from, String text, long time) throws Exception {
        d.stubGet("im/send?from=" + imId(from) + "&to=" + me() + "&time=" + time
                + "&text=" + URLEncoder.encode(text, StandardCharsets.UTF_8));
        d.command("wait 1500");
    }

    private JsonArray sentTo(String uid) throws Exception {
        return JsonParser.parseString(d.stubGet("im/messages?uid=" + uid)).getAsJsonArray();
    }

    private String openChat(String uid, String nickname) throws Exception {
        d.command("open /message/messageChat photoPath=" + uid + " nickname=" + nickname);
        d.command("wait 1500");
        return d.show();
    }

    private String send(String text) throws Exception {
        d.command("type et_message " + text);
        d.command("tap Send");
        d.command("wait 600");
        return d.show();
    }

    private static int count(String haystack, String needle) {
        return haystack.split(java.util.regex.Pattern.quote(needle), -1).length - 1;
    }

    /** The list shows each conversation with its unread count and the banners; ignore all clears the counts. */
    @Test
    public void conversationListUnreadAndIgnoreAll() throws Exception {
        // Quickly, before the home screen's AI-broadcaster call (AIBService) rings. As the README's
        // example, by uid: the stub addresses them in the app's region.
        d.stubGet("im/send?from=10001&to=" + me() + "&text=Hi+there");
        d.stubGet("im/send?from=10001&to=" + me() + "&text=Are+you+there&time=" + (System.currentTimeMillis() + 1));
        d.stubGet("im/send?from=10002&to=" + me() + "&text=Hello+from+Layla&time=" + (System.currentTimeMillis() + 2));
        d.command("wait 1000");
        d.command("open /message/message");
        d.command("wait 1000");
        String screen = d.show();
        assertTrue(screen, screen.contains("ui.MessageActivity"));
        assertTrue(screen, screen.contains("\"Anna\"") && screen.contains("\"Are you there\"") && screen.contains("\"2\""));
        assertTrue(screen, screen.contains("\"Hello from Layla\"") && screen.contains("bannerRecycler"));

        Field rightIcon = TitleLayout.class.getDeclaredField("rightIcon");
        rightIcon.setAccessible(true);
        ((View) rightIcon.get(d.current().findViewById(R.id.rl_title))).performClick();
        d.command("tap ignore_all_message");
        screen = d.command("wait 1500");
        assertTrue(screen, screen.contains("\"Are you there\"") && !screen.contains("\"2\""));
    }

    /** A conversation from another region's app (an IM id without this region's prefix) is left out, and the list still comes. */
    @Test
    public void conversationFromAnotherRegionDoesNotHoldBackTheList() throws Exception {
        d.stubGet("im/send?from=ar-sa10002&to=" + me() + "&text=Marhaba");
        d.stubGet("im/send?from=10001&to=" + me() + "&text=Hi+there&time=" + (System.currentTimeMillis() + 1));
        d.command("wait 1000");
        d.command("open /message/message");
        String screen = d.command("wait 1000");
        assertTrue(screen, screen.contains("\"Hi there\"") && !screen.contains("\"Marhaba\""));
    }

    /** History, a text sent that shows in the chat and reaches the broadcaster through the relay. */
    @Test
    public void chatShowsHistoryAndSendsText() throws Exception {
        receive("10001", "Earlier message", System.currentTimeMillis());
        String screen = openChat("10001", "Anna");
        assertTrue(screen, screen.contains("\"Earlier message\""));

        screen = send("Hello Anna");
        assertTrue(screen, screen.contains("\"Earlier message\"") && screen.contains("\"Hello Anna\""));
        JsonArray sent = sentTo("10001");
        assertEquals(1, sent.size());
        assertTrue(sent.toString(), sent.get(0).toString().contains("Hello Anna"));
    }

    /** The chat's quota: a non-VIP user's eleventh text is not sent; the dialog leads to /pay/sub. */
    @Test
    public void eleventhTextOfNonVipUserOpensSubscription() throws Exception {
        openChat("10002", "Layla");
        String[] words = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
        for (String w : words) {
            send("Message " + w);
        }
        d.command("wait 1000");
        assertEquals(10, sentTo("10002").size());

        send("Message eleven");
        d.command("wait 500");
        assertEquals(10, sentTo("10002").size());
        String screen = d.command("tap Confirm");
        d.command("wait 1000");
        screen = d.show();
        assertTrue(screen, screen.contains("PayVipPackage"));
    }

    /** An empty text is refused with a hint and nothing goes out. */
    @Test
    public void emptyTextIsNotSent() throws Exception {
        openChat("10001", "Anna");
        String screen = d.command("tap Send");
        d.command("wait 500");
        assertTrue(screen, d.show().contains("toast Please enter a message"));
        assertEquals(0, sentTo("10001").size());
    }

    /** The chat's actions: gift (debits diamonds), follow, recharge panel, video call route, delete a message, block. */
    @Test
    public void chatActionsGiftFollowRechargeCallDeleteAndBlock() throws Exception {
        receive("10001", "Delete me", System.currentTimeMillis());
        openChat("10001", "Anna");
        MessageChatViewModel vm = viewModel();

        d.command("tap Send a gift");
        d.command("tap chargeTv");
        d.command("wait 1500");
        assertTrue(d.stubGet("accounts"), balance(me()) == 90);
        assertTrue(d.show(), d.show().contains("\"" + d.current().getString(R.string.message_gift, "Rose", 10) + "\""));

        String before = vm.getViewStyle().getFollowState();
        d.command("tap Follow"); // the header icon that follows
        d.command("wait 1000");
        assertEquals("0".equals(before) ? "1" : "3", vm.getViewStyle().getFollowState());

        d.command("tap Diamonds");
        d.command("wait 1000");
        assertEquals(View.VISIBLE, d.current().findViewById(R.id.ll_container).getVisibility());
        assertTrue(((ViewGroup) d.current().findViewById(R.id.video_fl_recharge)).getChildCount() > 0);

        View row = textView(d.current().getWindow().getDecorView(), "Delete me");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        d.command("tap Confirm");
        d.command("wait 500");
        assertFalse(d.show(), d.show().contains("\"Delete me\""));

        d.command("tap Report"); // the header icon that opens report and block
        d.command("tap Block");
        d.command("wait 1500");
        assertFalse(d.show().contains("MessageChatActivity"));
        String refused = d.stubGet("im/send?from=10001&to=" + me() + "&text=Blocked");
        assertTrue(refused, refused.contains("405"));

        openChat("10003", "Priya");
        // The Call label (a text; the icons beside it are described alike) shows for a verified broadcaster.
        View call = textView(d.current().getWindow().getDecorView(), d.current().getString(R.string.video_call_btn));
        assertTrue(d.show(), call != null && call.isShown());
        call.performClick();
        d.command("wait 1000");
        assertTrue(d.show(), d.show().contains("VideoCallActivity"));
    }

    /** A system message (type 10) lands in the Official conversation; a call message opens /video/call. */
    @Test
    public void systemAndCallMessagesAreHandled() throws Exception {
        String system = "{\"content\":\"Your photo passed review\",\"contentType\":10}";
        String content = new com.google.gson.Gson().toJson(java.util.Map.of("content", system, "extra", ""));
        d.stubGet("im/send?from=" + imId("9999") + "&to=" + me() + "&system=1&content=" + URLEncoder.encode(content, StandardCharsets.UTF_8));
        d.command("wait 1500");
        d.command("open /message/message");
        d.command("wait 1500");
        String screen = d.show();
        assertTrue(screen, screen.contains("\"" + d.current().getString(R.string.official_message) + "\""));

        d.stubGet("im/send?from=" + imId("10001") + "&to=" + me() + "&objectName=YSK:CallVideoMsg&time=" + System.currentTimeMillis()
                + "&content=" + URLEncoder.encode("{\"type\":0,\"url\":\"\"}", StandardCharsets.UTF_8));
        d.command("wait 1500");
        screen = d.show();
        assertTrue(screen, screen.contains("VideoCallActivity"));
    }

    /** While the chat shows, its header and bar follow the ui state: a new nickname retitles it, hiding hides the bar. */
    @Test
    public void chatFollowsItsUiStateWhileShown() throws Exception {
        openChat("10001", "Anna");
        MessageChatViewModel vm = viewModel();
        vm.getViewStyle().setNickname("Anna B");
        vm.getViewStyle().setVisible(false);
        String screen = d.command("wait 500");
        assertTrue(screen, screen.contains("\"Anna B\"") && !screen.contains("et_message"));
    }

    /** A text that comes over the call channel (RTM) is stored as read: it is in the conversation, not counted unread. */
    @Test
    public void textFromTheCallChannelIsStoredAsRead() throws Exception {
        for (int i = 0; i < 100 && !com.live.module_video_chat.rtm.RtmManager.Companion.getInstance().isConnected(); i++) {
            d.command("wait 100");
        }
        io.agora.rtm.RtmClient.current().deliverMessage("10001", "{\"message\":{\"messageID\":\"rtm-1\",\"type\":1,"
                + "\"isRongCloud\":\"1\",\"content\":\"Seen in the call\",\"time\":" + System.currentTimeMillis() + "}}");
        d.command("wait 1500");
        java.util.List<io.rong.imlib.model.Conversation> found = new java.util.ArrayList<>();
        io.rong.imlib.RongIMClient.getInstance().getConversationList(new io.rong.imlib.RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Conversation>>() {
            @Override
            public void onSuccess(java.util.List<io.rong.imlib.model.Conversation> list) {
                for (io.rong.imlib.model.Conversation c : list) {
                    if (c.getTargetId().equals(imId("10001"))) {
                        found.add(c);
                    }
                }
            }

            @Override
            public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
            }
        }, io.rong.imlib.model.Conversation.ConversationType.PRIVATE);
        d.command("wait 200");
        assertEquals(1, found.size());
        assertEquals("Seen in the call", ((io.rong.message.TextMessage) found.get(0).getLatestMessage()).getContent());
        assertEquals(0, found.get(0).getUnreadMessageCount());
    }

    /** Receiving, de-duplicated: the same message delivered twice (same sender and send time) shows once. */
    @Test
    public void duplicateReceivedMessageShowsOnce() throws Exception {
        long time = System.currentTimeMillis();
        openChat("10001", "Anna");
        receive("10001", "Only once", time);
        receive("10001", "Only once", time);
        String screen = d.show();
        assertEquals(screen, 1, count(screen, "\"Only once\""));
    }

    private static View textView(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private MessageChatViewModel viewModel() throws Exception {
        return ((com.live.module_message.ui.MessageChatActivity) d.current()).getViewModel();
    }

    private long balance(String uid) throws Exception {
        for (JsonElement e : JsonParser.parseString(d.stubGet("accounts")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject().get("diamonds").getAsLong();
            }
        }
        return -1;
    }
}
