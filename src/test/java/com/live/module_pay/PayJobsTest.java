package com.live.module_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;
import com.live.base.net.BaseObserver;
import com.live.library_utils.SharedPreferencesTools;
import com.live.module_pay.bean.OrderBean;
import com.live.module_pay.bean.OrderIdEntity;
import com.live.module_pay.model.PayCommodityModel;
import com.live.module_pay.utils.OrderBoxStore;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * The pay jobs from a signed-in user's home screen against the stand-in backend;
 * Google Play is the billing stand-in, which answers unpaid unless a test asks it to pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class PayJobsTest {
    private Driver d;

    @Before
    public void setUp() throws Exception {
        BillingClient.testReset();
        d = new Driver();
        d.start(true);
        // The launcher reaches the home screen once the stub's location and config have come back.
        for (int i = 0; i < 100 && !d.show().contains("MainActivity"); i++) {
            d.command("wait 250");
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("andu.pick.file");
        d.stop();
        BillingClient.testReset();
    }

    /** The store shows the balance and the stub's commodities; an offline channel opens /web/Web. */
    @Test
    public void diamondStoreShowsCommoditiesAndOfflineChannels() throws Exception {
        long balance = diamonds();
        d.command("open /pay/diamond");
        String screen = waitUntilShown("andu.diamonds.3000");
        assertTrue(screen, screen.contains("ui.PayDiamondActivity"));
        assertTrue(screen, screen.contains("\"" + balance + "\""));
        assertTrue(screen, screen.contains("andu.diamonds.60") && screen.contains("andu.diamonds.3000"));
        assertTrue(screen, screen.contains("+30 bonus diamonds"));

        d.command("tap Other payment");
        screen = d.command("tap Indonesia");
        assertTrue(screen, screen.contains("module_web.ui.WebActivity"));
        String page = shadowOf(webView()).getLastLoadedUrl();
        assertTrue(page, page.endsWith("seed/pages/offline-pay.html"));
        assertEquals(200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode());
    }

    /** A commodity leads to the methods; Google Play orders it, and the unpaid answer credits nothing. */
    @Test
    public void commodityOrderedWithGooglePlayEndsUnpaid() throws Exception {
        long balance = diamonds();
        String screen = openPayMethod();
        assertTrue(screen, screen.contains("ui.PaySelectActivity") && screen.contains("andu.diamonds.60"));
        assertTrue(screen, screen.contains("Google Play") && screen.contains("Codapay"));

        d.command("tap Top up");
        waitUntil(() -> orders().size() == 1);
        d.command("wait 1000");
        JsonObject order = onlyOrder();
        assertEquals("101", order.get("product").getAsString());
        assertEquals(0, order.get("payType").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(balance, diamonds());
        List<OrderBean> stored = OrderBoxStore.INSTANCE.getOrders();
        assertEquals(1, stored.size());
        assertEquals(order.get("oid").getAsLong(), stored.get(0).getOid());
        assertTrue(d.show().contains("ui.PaySelectActivity"));
    }

    /** The country dialog changes the methods; a third-party one opens its pay page in /web/pay. */
    @Test
    public void thirdPartyMethodOfAnotherCountryOpensWebPay() throws Exception {
        openPayMethod();
        d.command("tap Indonesia");
        String screen = d.command("tap Saudi Arabia");
        assertTrue(screen, screen.contains("Dokypay") && !screen.contains("Codapay"));

        d.command("tap Dokypay");
        d.command("tap Top up");
        waitUntilShown("ui.PayWebActivity");
        JsonObject order = onlyOrder();
        assertEquals(4, order.get("payType").getAsInt());
        assertEquals(d.stub().url() + "stub/pay?oid=" + order.get("oid").getAsLong(), shadowOf(webView()).getLastLoadedUrl());
    }

    /** The pay page's success return URL opens /pay/Recharge_success; the stub was paid on the page. */
    @Test
    public void webPaymentReturningSuccessOpensRechargeSuccess() throws Exception {
        long balance = diamonds();
        OrderIdEntity[] created = new OrderIdEntity[1];
        new PayCommodityModel().createOrder("102", 4, 4, "-1", new BaseObserver<OrderIdEntity>() {
            @Override
            public void onNext(OrderIdEntity t) {
                created[0] = t;
            }
        });
        waitUntil(() -> created[0] != null);
        d.command("open /web/pay web_url=" + created[0].getPayInfo().getUrl());
        d.command("wait 500");

        String screen = browse(webView());
        assertTrue(screen, screen.contains("ui.RechargeSucessActivity"));
        assertEquals(balance + 330, diamonds());
    }

    /** The success page closes on OK. */
    @Test
    public void rechargeSuccessClosesOnOk() throws Exception {
        d.command("open /pay/Recharge_success");
        assertTrue(d.command("wait 500").contains("ui.RechargeSucessActivity"));
        String screen = d.command("tap tv_ok");
        assertTrue(screen, screen.contains("ui.MainActivity"));
    }

    /** The VIP packages with prices; a paid subscription makes the user VIP, and a second is refused. */
    @Test
    public void vipSubscriptionPaidMakesVip() throws Exception {
        d.command("open /pay/sub");
        String screen = waitUntilShown("USD$9.99");
        assertTrue(screen, screen.contains("7 days") && screen.contains("30 days"));

        BillingClient.testPurchaseNextFlow();
        d.command("tap USD$2.99");
        waitUntil(() -> paid());
        JsonObject order = onlyOrder();
        assertEquals("201", order.get("product").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        assertTrue(account().get("vipEndTime").getAsLong() > System.currentTimeMillis() + 6L * 24 * 3600 * 1000);

        d.command("back");
        d.command("tap USD$9.99");
        waitUntilShown("toast " + d.current().getString(R.string.recharge_already_vip_tip));
        assertEquals(1, orders().size());
    }

    /**
     * A chat opened after a paid VIP subscription sends a photo: the stub's confirmation sends the
     * type-21 system message, on which the app reloads the user.
     */
    @Test
    public void chatAfterVipSubscriptionSendsPhoto() throws Exception {
        java.io.File picture = java.io.File.createTempFile("pick", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        System.setProperty("andu.pick.file", picture.getPath());
        d.command("open /pay/sub");
        waitUntilShown("USD$2.99");
        BillingClient.testPurchaseNextFlow();
        d.command("tap USD$2.99");
        waitUntil(() -> paid());
        d.command("wait 1500");

        d.command("open /message/messageChat photoPath=10001 nickname=Anna");
        d.command("wait 1500");
        d.command("tap Photo");
        d.command("tap Gallery");
        waitUntil(() -> d.stubGet("im/messages?uid=10001").contains("RC:ImgMsg"));
    }

    /**
     * A paid Google purchase goes through PayService to pay/gppay/notify, which credits the
     * diamonds, then is consumed; the diamond store shows the new balance; back home, the order sync
     * drops the paid order from the store.
     */
    @Test
    public void paidPurchaseConfirmedConsumedAndSynced() throws Exception {
        long balance = diamonds();
        openPayMethod();
        BillingClient.testPurchaseNextFlow();
        d.command("tap Top up");
        waitUntil(() -> paid());
        assertTrue(d.command("wait 500").contains("ui.RechargeSucessActivity"));
        assertEquals(balance + 60, diamonds());
        assertEquals(1, onlyOrder().get("status").getAsInt());
        assertTrue(ownedOnTheStore().isEmpty());
        assertEquals(1, OrderBoxStore.INSTANCE.getOrders().size());

        // Back in the diamond store, the new balance shows without Refresh (the pay_success event).
        for (int i = 0; i < 5 && !d.show().contains("ui.PayDiamondActivity"); i++) {
            d.command("back");
        }
        String store = d.command("wait 500");
        assertTrue(store, store.contains("ui.PayDiamondActivity") && store.contains("\"" + (balance + 60) + "\""));
        for (int i = 0; i < 5 && !d.show().contains("ui.MainActivity"); i++) {
            d.command("back");
        }
        waitUntil(() -> OrderBoxStore.INSTANCE.getOrders().isEmpty());
    }

    /** The purchases the store (the billing stand-in) still counts as owned: a consumed one is not. */
    private List<Purchase> ownedOnTheStore() {
        BillingClient store = BillingClient.newBuilder(d.current()).setListener((result, purchases) -> {
        }).enablePendingPurchases().build();
        store.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        return store.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
    }

    private String openPayMethod() throws Exception {
        d.command("open /pay/diamond");
        waitUntilShown("Buy");
        return d.command("tap Buy");
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    /** Runs the app until the check holds (answers come from the stub on other threads), at most 10 s. */
    private void waitUntil(Check check) throws Exception {
        for (int i = 0; i < 200 && !check.ok(); i++) {
            d.command("wait 250");
        }
        assertTrue(check.ok());
    }

    /** The only order is paid. */
    private boolean paid() throws Exception {
        JsonArray orders = orders();
        return orders.size() == 1 && orders.get(0).getAsJsonObject().get("status").getAsInt() == 1;
    }

    /** Runs the app until the text is shown (answers come from the stub on other threads), at most 10 s. */
    private String waitUntilShown(String text) throws Exception {
        String screen = d.show();
        for (int i = 0; i < 200 && !screen.contains(text); i++) {
            screen = d.command("wait 250");
        }
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    private String me() {
        return SharedPreferencesTools.INSTANCE.getString("my_userid");
    }

    private JsonObject account() throws Exception {
        for (JsonElement a : JsonParser.parseString(d.stubGet("accounts")).getAsJsonArray()) {
            if (a.getAsJsonObject().get("uid").getAsString().equals(me())) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError("no stub account " + me());
    }

    private long diamonds() throws Exception {
        return account().get("diamonds").getAsLong();
    }

    private JsonArray orders() throws Exception {
        return JsonParser.parseString(d.stubGet("orders")).getAsJsonArray();
    }

    private JsonObject onlyOrder() throws Exception {
        JsonArray orders = orders();
        assertEquals(orders.toString(), 1, orders.size());
        return orders.get(0).getAsJsonObject();
    }

    private WebView webView() {
        return d.first(WebView.class);
    }

    /**
     * The web engine's part, which Robolectric's WebView does not play: fetch the page the WebView
     * was asked to load, following redirects, and report the page it ended on to its client.
     */
    private String browse(WebView web) throws Exception {
        ShadowWebView shadow = shadowOf(web);
        HttpURLConnection conn = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
        conn.getResponseCode();
        String finalUrl = conn.getURL().toString();
        conn.disconnect();
        shadow.getWebViewClient().onPageStarted(web, finalUrl, null);
        shadow.getWebViewClient().onPageFinished(web, finalUrl);
        return d.command("show");
    }
}
