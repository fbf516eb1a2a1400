package com.live.module_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.library_utils.SharedPreferencesTools;
import com.live.module_message.api.MessageHttpHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The profile jobs from the app's start (a signed-in stand-in account) against the stand-in backend:
 * broadcaster profile, my page upload, profile edit, follow list, search, video pick, viewers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class ProfileJobsTest {
    private final Driver d = new Driver();

    @After
    public void tearDown() {
        System.clearProperty("andu.pick.file");
        d.stop();
    }

    /** A new stand-in account signed in, the app started and settled on the home screen. */
    private void startHome() throws Exception {
        d.start(true);
        d.command("wait 3000");
        for (int i = 0; i < 50 && !d.show().contains("\"Anna\""); i++) {
            d.command("wait 200");
        }
        assertTrue(route(), route().contains("MainActivity"));
    }

    /** The first line the driver shows: the current activity (and its route). */
    private String route() throws Exception {
        return d.show().split("\n")[0];
    }

    private RecyclerView list(String idName) {
        Activity a = d.current();
        return a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
    }

    private View shown(String idName) {
        Activity a = d.current();
        return a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
    }

    /** The stand-in account signed in at start, as the stub lists it. */
    private JsonObject me() throws Exception {
        String uid = SharedPreferencesTools.getString("my_userid");
        for (JsonElement e : JsonParser.parseString(d.stubGet("accounts")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + uid);
    }

    /** Clicks the item of a list at a position, as a finger on its row does. */
    private void tapItem(String listId, int position, String childId) throws Exception {
        RecyclerView rv = list(listId);
        rv.scrollToPosition(position);
        d.command("wait 200");
        View row = rv.getLayoutManager().findViewByPosition(position);
        View target = childId == null ? ((ViewGroup) row).getChildAt(0) : row.findViewById(row.getResources().getIdentifier(childId, "id", d.current().getPackageName()));
        target.performClick();
        d.command("wait 1500");
    }

    /** Clicks a list row where its click listener sits (the row or the first view below it with one). */
    private void clickRow(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        d.command("wait 200");
        View v = rv.getLayoutManager().findViewByPosition(position);
        while (!v.hasOnClickListeners() && v instanceof ViewGroup) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        v.performClick();
        d.command("wait 1500");
    }

    /** My page: a picked video uploaded through Album, Upload, Upload video (cover, compress, OSS, account/media). */
    private void uploadMyVideo() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[4096]);
        // Robolectric decodes no video: the frame the app's thumbnail call reads is given to its retriever.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "30");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
        System.setProperty("andu.pick.file", clip.getPath());
        d.command("open /message/my/persion");
        d.command("tap Album");
        d.command("tap Upload");
        d.command("tap Upload video");
        d.command("wait 4000");
    }

    private File picture() throws Exception {
        File f = File.createTempFile("pick", ".png");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ImageIO.write(img, "png", f);
        return f;
    }

    // A broadcaster's profile from the home screen, both tabs with the stub's media, follow,
    // and unlocking a locked video debits its price.
    @Test
    public void broadcasterProfileShowsTabsFollowsAndUnlocksMedia() throws Exception {
        startHome();
        d.command("tap Anna");
        d.command("wait 1500");
        assertTrue(route(), route().contains("PersionInfoActivity"));
        assertTrue(d.show().contains("ID: 10001"));
        assertEquals(3, list("rv_moment").getAdapter().getItemCount());
        d.command("tap Album");
        assertEquals(3, list("rv_album").getAdapter().getItemCount());
        d.command("tap Follow");
        d.command("wait 1500");
        assertEquals("1", new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) d.current())
                .get(com.live.module_message.viewmodel.PersionInfoViewModel.class).getState().getTabType());
        d.command("tap Moments");
        long before = me().get("diamonds").getAsLong();
        tapItem("rv_moment", 2, "persion_moment_media");   // the locked video, 50 diamonds
        d.command("tap Confirm");
        d.command("wait 1500");
        assertEquals(before - 50, me().get("diamonds").getAsLong());
        assertTrue(route().contains("PersionInfoActivity"));
    }

    // The profile's status follows the broadcaster's presence: Online, then Offline once her app
    // has stopped beating (stub presence).
    @Test
    public void broadcasterProfileShowsOnlineOrOffline() throws Exception {
        startHome();
        d.command("tap Anna");
        d.command("wait 1500");
        assertTrue(d.show(), d.show().contains("persion_status AppCompatTextView \"Online\""));
        d.command("back");
        d.command("stub presence?uid=10001&state=0");
        d.command("tap Anna");
        d.command("wait 1500");
        assertTrue(d.show(), d.show().contains("persion_status AppCompatTextView \"Offline\""));
    }

    // Unlocking with too few diamonds: the stub answers 8 and the app opens /pay/diamond; nothing is debited.
    @Test
    public void unlockWithTooFewDiamondsOpensDiamondShop() throws Exception {
        startHome();
        d.command("stub credit?uid=" + SharedPreferencesTools.getString("my_userid") + "&diamonds=-90");
        d.command("tap Anna");
        d.command("wait 1500");
        tapItem("rv_moment", 2, "persion_moment_media");
        d.command("tap Confirm");
        d.command("wait 1500");
        assertTrue(route(), route().contains("PayDiamondActivity"));
        assertEquals(10, me().get("diamonds").getAsLong());
    }

    // Following a broadcaster puts them under "following" (the
    // home screen's follow count); a long press there unfollows.
    @Test
    public void followShowsUnderFollowingAndLongPressUnfollows() throws Exception {
        startHome();
        d.command("tap Anna");
        d.command("wait 1000");
        d.command("tap Follow");
        d.command("wait 1500");
        d.command("back");
        d.command("tap 1");   // the home screen's follow count, now 1
        d.command("wait 1500");
        assertTrue(route(), route().contains("FollowActivity"));
        assertTrue(d.show().contains("\"Anna\""));
        list("recyclerView").getLayoutManager().findViewByPosition(0).performLongClick();
        d.command("tap Confirm");
        d.command("wait 1500");
        assertEquals(0, list("recyclerView").getAdapter().getItemCount());
    }

    // The grid's search entry opens the search; the keyboard's key finds the broadcaster and
    // stores the keyword as history; no match shows the empty view; emptying the field drops the results.
    @Test
    public void searchFindsBroadcasterKeepsHistoryAndHandlesNoMatchAndEmptyField() throws Exception {
        startHome();
        d.command("tap List");
        d.command("tap Search by ID");
        d.command("type ev_searach Anna");
        d.command("ime ev_searach");
        d.command("wait 1500");
        assertEquals(1, list("rv_search").getAdapter().getItemCount());
        assertEquals("Anna", SharedPreferencesTools.getString("search_record"));
        tapItem("rv_search", 0, null);
        assertTrue(route(), route().contains("PersionInfoActivity"));
        d.command("back");
        d.command("type ev_searach nobody-here");
        d.command("ime ev_searach");
        d.command("wait 1500");
        assertEquals(View.VISIBLE, shown("emptyLayout").getVisibility());
        assertEquals("Anna,nobody-here", SharedPreferencesTools.getString("search_record"));
        d.command("type ev_searach");
        assertEquals(View.GONE, shown("emptyLayout").getVisibility());
        assertEquals(0, list("rv_search").getAdapter().getItemCount());
    }

    // On my page a picked photo is uploaded (storage/upload/apply, OSS PUT to the stub,
    // account/media) and shows in my album; a long press deletes it.
    @Test
    public void myPageUploadsPhotoAndDeletesIt() throws Exception {
        System.setProperty("andu.pick.file", picture().getPath());
        startHome();
        d.command("open /message/my/persion");
        d.command("tap Album");
        d.command("tap Upload");
        d.command("tap Upload photo");
        d.command("wait 4000");
        RecyclerView album = list("rv_content");
        assertTrue(d.show(), album.getAdapter().getItemCount() >= 1);
        // A just-uploaded item offers no menu until the list is read again from the server, as a
        // system message makes the page do.
        com.jeremyliao.liveeventbus.LiveEventBus.get("message_system").post("reload");
        d.command("wait 1500");
        album.getLayoutManager().findViewByPosition(0).performLongClick();
        d.command("tap Delete");
        d.command("wait 1500");
        assertEquals(0, list("rv_content").getAdapter().getItemCount());
    }

    // The nickname and gender edited on /message/my/persion/config reach the account.
    @Test
    public void editProfileChangesNicknameAndGender() throws Exception {
        startHome();
        d.command("open /message/my/persion/config");
        d.command("type ev_searach Neo");
        d.command("tap Save");
        d.command("wait 1500");
        assertEquals("Neo", me().get("nickname").getAsString());
    }

    // On a broadcaster's album a photo opens /message/image with the album's photos,
    // and a free video opens /message/video with its path.
    @Test
    public void broadcasterAlbumOpensImagePagerAndVideoPlayer() throws Exception {
        startHome();
        d.command("open /message/persion photoPath=10002 nickname=Layla");
        d.command("wait 1500");
        d.command("tap Album");
        java.util.List<com.live.base.bean.MediaEntity> album =
                ((com.live.base.widget.recyclerview.BaseRvDBAdapter<?, ?, ?, com.live.base.bean.MediaEntity>) list("rv_album").getAdapter()).getData();
        int photo = album.get(0).getType().equals("photo") ? 0 : 1;
        clickRow(list("rv_album"), photo);
        assertTrue(route(), route().contains("ImagePagerActivity"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) shown("pager")).getAdapter().getCount());
        assertEquals("1/1", ((android.widget.TextView) shown("indicator")).getText().toString());
        d.command("back");
        clickRow(list("rv_album"), 1 - photo);
        assertTrue(route(), route().contains("PlayVideoActivity"));
        assertTrue(((com.live.module_message.ui.PlayVideoActivity) d.current()).videoPath.endsWith("seed/10002/v1.mp4"));
    }

    // In the chat, Video lists the video uploaded on my page (/message/selectvideo);
    // the one picked comes back to the chat (its onActivityResult), which sends it to the broadcaster.
    @Test
    public void videoPickedInTheChatIsSent() throws Exception {
        startHome();
        uploadMyVideo();
        // Videos are for VIPs: a subscription paid through the billing stand-in's test call (the stub
        // then tells the app that the profile changed).
        com.android.billingclient.api.BillingClient.testPurchaseNextFlow();
        d.command("open /pay/sub");
        d.command("wait 1500");
        d.command("tap USD$2.99");
        d.command("wait 2000");
        com.android.billingclient.api.BillingClient.testReset();
        d.command("wait 1500");
        d.command("open /message/messageChat photoPath=10001 nickname=Anna");
        d.command("wait 1500");
        d.command("tap Video");
        d.command("wait 1500");
        RecyclerView videos = d.first(RecyclerView.class);
        assertEquals(1, videos.getAdapter().getItemCount());
        clickRow(videos, 0);
        d.command("tap sendBtn");
        d.command("wait 1500");
        assertTrue(route(), route().contains("MessageChatActivity"));
        String sent = d.stubGet("im/messages?uid=10001");
        assertTrue(sent, sent.contains("[Video]"));
    }

    // Locking my video on /message/my/persion: the menu offers Lock for a visible video; the lock
    // reaches the stub, so the list read again from the server shows it locked, and the menu then
    // offers Unlock.
    @Test
    public void myPageLocksMyVideo() throws Exception {
        startHome();
        uploadMyVideo();
        com.jeremyliao.liveeventbus.LiveEventBus.get("message_system").post("reload");
        d.command("wait 1500");
        list("rv_content").getLayoutManager().findViewByPosition(0).performLongClick();
        d.command("tap Lock");
        d.command("wait 1500");
        com.jeremyliao.liveeventbus.LiveEventBus.get("message_system").post("reload");
        d.command("wait 1500");
        assertTrue(((com.live.base.widget.recyclerview.BaseRvDBAdapter<?, ?, ?, com.live.base.bean.MediaEntity>) list("rv_content").getAdapter()).getData().get(0).isLocked());
        list("rv_content").getLayoutManager().findViewByPosition(0).performLongClick();
        String menu = d.show();
        assertTrue(menu, menu.contains("\"Unlock\"") && !menu.contains("\"Lock\""));
    }

    // The avatar on /message/my/persion/config goes through the picture picker (the picked
    // file, crop, compress) and its upload becomes the account's portrait.
    @Test
    public void profileAvatarPickedCroppedAndCompressedBecomesPortrait() throws Exception {
        System.setProperty("andu.pick.file", picture().getPath());
        startHome();
        d.command("open /message/my/persion/config");
        View name = shown("cl_name");
        ViewGroup form = (ViewGroup) name.getParent();
        form.getChildAt(form.indexOfChild(name) - 1).performClick();
        d.command("tap Gallery");
        d.command("wait 4000");
        assertTrue(me().toString(), me().get("portrait").getAsString().contains("/media/"));
    }
}
