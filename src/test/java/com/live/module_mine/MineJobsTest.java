package com.live.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.live.andu.login.LoginSteps.until;

import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.base.language.MultiLanguage;
import com.live.base.language.ServiceUtils;
import com.live.base.utils.BoxDataManager;
import com.live.library_utils.SharedPreferencesTools;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My page, settings, language, phone and shells (module_mine) from a signed-in user's screens,
 * against the stand-in backend. A new stub account starts with 100 diamonds and 90 shells.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class MineJobsTest {
    private final Driver d = new Driver();
    private String uid;

    @After
    public void tearDown() {
        d.stop();
    }

    /** Signed in on the home screen, then the route opened as the app opens it. */
    private String open(String route) throws Exception {
        d.start(true);
        d.command("wait 500");
        uid = SharedPreferencesTools.INSTANCE.getString("my_userid");
        d.command("open " + route);
        return d.command("wait 800");
    }

    private JsonObject me() throws Exception {
        for (JsonElement e : JsonParser.parseString(d.stubGet("accounts")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no stub account " + uid);
    }

    /** A call to the stub's API as the signed-in user (the bind flow's steps, done elsewhere). */
    private String api(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(d.stub().url() + "api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("appkey", SharedPreferencesTools.INSTANCE.getString("apikey"));
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** /Mine/mine hosts the account panel: balance and followers from the backend; diamonds opens the store. */
    @Test
    public void myPageShowsAccountPanel() throws Exception {
        String screen = open("/Mine/mine");
        assertTrue(screen, screen.contains("ui.MineActivity"));
        assertTrue(screen, screen.contains("mine_tv_name AppCompatTextView \"Diamonds\"\n"
                + "                      mine_tv_number AppCompatTextView \"100\""));
        screen = d.command("tap mine_include_diamond");
        assertTrue(screen, screen.contains("ui.PayDiamondActivity"));
        d.command("back");
        // No number bound: the phone row leads to the bind flow.
        screen = d.command("tap mine_include_phone_number");
        assertTrue(screen, screen.contains("ui.SignUp1Activity")); // /login/phone
    }

    /** The stored profile keeps its price id through saves (a deposit update saves it again): its name and amount still resolve. */
    @Test
    public void storedProfileKeepsItsPriceIdThroughSaves() throws Exception {
        d.start(true);
        d.command("wait 500");
        com.live.base.bean.Broadcaster me = BoxDataManager.INSTANCE.getBroadcaster();
        com.live.base.bean.Charges price = new com.live.base.bean.Charges();
        price.setUid(3);
        price.setName("Gold");
        price.setValue("120");
        me.getCharges().add(price);
        me.setCharge(3);
        BoxDataManager.INSTANCE.saveBroadcaster(me);
        BoxDataManager.INSTANCE.updateDeposit(50);
        com.live.base.bean.Broadcaster stored = BoxDataManager.INSTANCE.getBroadcaster();
        assertEquals("Gold", stored.getBroadcasterCharge());
        assertEquals(120, stored.getCharge());
    }

    /** Settings: the do-not-disturb switch turns it on at the backend and in the stored profile. */
    @Test
    public void settingsTurnDoNotDisturbOn() throws Exception {
        open("/Mine/set");
        d.command("tap mine_switch_disturb");
        d.command("wait 500");
        assertTrue(me().get("isDND").getAsBoolean());
        assertTrue(BoxDataManager.INSTANCE.getBroadcaster().isDND());
        assertTrue(((CompoundButton) d.current().findViewById(R.id.mine_switch_disturb)).isChecked());
    }

    /** Settings: log out, confirmed, ends the session at the backend and here, back at the launcher. */
    @Test
    public void logoutReturnsToLauncher() throws Exception {
        open("/Mine/set");
        d.command("tap Log out");
        d.command("tap Confirm");
        String screen = d.command("wait 500");
        assertTrue(screen, screen.contains("ui.ConvertActivity") || screen.contains("ui.LoginActivity"));
        assertFalse(me().get("signedIn").getAsBoolean());
        assertEquals("", SharedPreferencesTools.INSTANCE.getString("apikey"));
    }

    /**
     * Arabic: another server region, so the code logs out; the launcher comes back in Arabic, the choice kept.
     * Signed in again, the home, settings and chat screens show Arabic, right to left.
     */
    @Test
    public void arabicSwitchesRegionAndLogsOut() throws Exception {
        open("/Mine/language");
        d.command("tap اللغة العربية");
        d.command("tap Confirm");
        String screen = d.command("wait 500");
        assertTrue(screen, screen.contains("ui.ConvertActivity") || screen.contains("ui.LoginActivity"));
        assertEquals("ar", d.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(2, MultiLanguage.INSTANCE.getLocaleType());
        assertEquals(ServiceUtils.SERVICE_REGION_2, ServiceUtils.INSTANCE.getServiceRegion());
        assertEquals("اللغة العربية", SharedPreferencesTools.INSTANCE.getString("language_name"));
        assertFalse(me().get("signedIn").getAsBoolean());

        screen = until(d, "ui.LoginActivity");
        assertTrue(screen, screen.contains("\"تسجيل الدخول\"") && screen.contains("\"التسجيل\""));
        assertRightToLeft();
        d.command("signin");
        until(d, "ui.MainActivity");
        assertRightToLeft();
        assertEquals(1, described("الرسائل").size());
        assertEquals(1, described("الملف الشخصي").size());
        screen = d.command("open /Mine/set");
        assertTrue(screen, screen.contains("\"عدم الإزعاج\"") && screen.contains("\"تسجيل الخروج\""));
        assertRightToLeft();
        d.command("open /message/messageChat photoPath=10001 nickname=Anna");
        screen = d.command("wait 1500");
        assertTrue(screen, screen.contains("hint \"قل شيئًا…\"") && screen.contains("\"إرسال\""));
        assertRightToLeft();
    }

    /** Indonesian (values-in, as Android resolves id-ID) logs out to an Indonesian login; English brings English back. */
    @Test
    public void indonesianThenEnglishAgain() throws Exception {
        open("/Mine/language");
        d.command("tap Indonesia");
        d.command("tap Confirm");
        String screen = until(d, "ui.LoginActivity");
        assertTrue(screen, screen.contains("locale id-ID"));
        assertTrue(screen, screen.contains("\"Masuk\"") && screen.contains("\"Daftar\""));
        d.command("signin");
        until(d, "ui.MainActivity");
        d.command("open /Mine/language");
        d.command("tap English");
        screen = d.command("tap Konfirmasi");
        screen = until(d, "ui.MainActivity");
        assertEquals(0, MultiLanguage.INSTANCE.getLocaleType());
        assertEquals(1, described("Messages").size());
        screen = d.command("open /Mine/set");
        assertTrue(screen, screen.contains("\"Do not disturb\"") && screen.contains("\"Log out\""));
        assertEquals(View.LAYOUT_DIRECTION_LTR, d.current().getWindow().getDecorView().getLayoutDirection());
    }

    private void assertRightToLeft() {
        assertEquals(View.LAYOUT_DIRECTION_RTL, d.current().getWindow().getDecorView().getLayoutDirection());
    }

    /** The current screen's views described (content description) by this word. */
    private ArrayList<View> described(String word) {
        ArrayList<View> found = new ArrayList<>();
        d.current().getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    /** The account panel (for a user who has paid) and /Mine/Phone show the bound number; Change goes to the bind flow. */
    @Test
    public void phoneShowsBoundNumber() throws Exception {
        open("/Mine/mine");
        api("phoneNumber/sendSms?countryCode=62&phoneNumber=81234567890&type=bind");
        String code = d.code("+62 81234567890");
        api("phoneNumber/verify?countryCode=62&phoneNumber=81234567890&code=" + code);
        api("phoneNumber/bind?countryCode=62&phoneNumber=81234567890");
        String order = api("order/create?uid=101&payType=4&channelType=4"); // a web top-up, paid on its page
        d.stubGet("pay?oid=" + JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("data").get("uid").getAsString());
        d.command("back");
        d.command("open /Mine/mine"); // the account panel loads the profile again
        String screen = d.command("wait 800");
        assertTrue(screen, screen.contains("\"+62 81234567890\""));
        screen = d.command("open /Mine/Phone");
        assertTrue(screen, screen.contains("\"+62 81234567890\""));
        screen = d.command("tap Change");
        assertTrue(screen, screen.contains("ui.SignUp1Activity")); // /login/phone, type bind
    }

    /** /Mine/shell: 2 x 30 shells become 2 diamonds at the backend and on the screen. */
    @Test
    public void exchangeShellsForDiamonds() throws Exception {
        String screen = open("/Mine/shell");
        assertTrue(screen, screen.contains("\"90\""));
        d.command("type Amount 2");
        screen = d.command("tap Redeem");
        screen = d.command("wait 500");
        assertEquals(30, me().get("shells").getAsLong());
        assertEquals(102, me().get("diamonds").getAsLong());
        assertTrue(screen, screen.contains("\"30\""));
        assertEquals(102, BoxDataManager.INSTANCE.getBroadcaster().getDeposit());
    }

    /** /Mine/shellBill: the exchange shows as a bill line with its date and the balance after it. */
    @Test
    public void billListsTheExchange() throws Exception {
        open("/Mine/shell");
        d.command("type Amount 1");
        d.command("tap Redeem");
        d.command("wait 500");
        d.command("tap Bill");
        String screen = d.command("wait 500");
        assertTrue(screen, screen.contains("ui.ShellBillActivity"));
        assertTrue(screen, screen.contains("\"-30\""));
        assertTrue(screen, screen.contains("\"Balance: 60\""));
        assertTrue(screen, screen.matches("(?s).*\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\".*"));
    }

    /** More than the balance, or nothing entered: a toast, and nothing is sent. */
    @Test
    public void exchangeRefusesTooManyOrEmpty() throws Exception {
        open("/Mine/shell");
        d.command("type Amount 4");
        d.command("tap Redeem");
        String screen = d.command("wait 300");
        assertTrue(screen, screen.contains("toast Not enough shells"));
        d.command("type Amount ");
        d.command("tap Redeem");
        screen = d.command("wait 300");
        assertTrue(screen, screen.contains("toast Enter an amount"));
        assertEquals(90, me().get("shells").getAsLong());
    }
}
