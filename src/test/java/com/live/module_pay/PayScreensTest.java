package com.live.module_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.live.andu.driver.Driver;
import com.live.andu.driver.ShadowDexFile;
import com.live.andu.driver.ShadowInetAddresses;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The pay and web routes open their screens; the billing stand-in answers as a store where nobody pays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowInetAddresses.class})
public class PayScreensTest {
    private final Driver driver = new Driver();

    @After
    public void tearDown() {
        driver.stop();
        BillingClient.testReset();
    }

    private String open(String path) throws Exception {
        ARouter.getInstance().build(path).withString("web_url", "about:blank").navigation();
        return driver.command("show");
    }

    @Test
    public void routesOpenTheirScreens() throws Exception {
        driver.start();
        String screen = open("/web/Web");
        assertTrue(screen, screen.contains("activity com.example.module_web.ui.WebActivity route /web/Web"));
        screen = open("/pay/diamond");
        assertTrue(screen, screen.contains("activity com.live.module_pay.ui.PayDiamondActivity route /pay/diamond"));
        screen = open("/pay/sub");
        assertTrue(screen, screen.contains("activity com.live.module_pay.ui.PayVipPackage route /pay/sub"));
        screen = open("/web/pay");
        assertTrue(screen, screen.contains("activity com.example.module_web.ui.PayWebActivity route /web/pay"));
        screen = open("/pay/Recharge_success");
        assertTrue(screen, screen.contains("activity com.live.module_pay.ui.RechargeSucessActivity route /pay/Recharge_success"));
    }

    @Test
    public void billingStandInNeverPaysUnlessATestSaysSo() throws Exception {
        List<Object> updates = new ArrayList<>();
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener((result, purchases) -> {
                    updates.add(result.getResponseCode());
                    updates.add(purchases);
                })
                .enablePendingPurchases()
                .build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        assertTrue(client.isReady());
        assertEquals(0, client.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().size());

        List<SkuDetails> details = new ArrayList<>();
        client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList("6011"))
                .setType(BillingClient.SkuType.INAPP).build(), (result, list) -> details.addAll(list));
        assertEquals("6011", details.get(0).getSku());
        assertEquals(0L, details.get(0).getPriceAmountMicros());
        assertNull(details.get(0).getPriceCurrencyCode());

        BillingFlowParams flow = BillingFlowParams.newBuilder().setSkuDetails(details.get(0))
                .setObfuscatedProfileId("42").setObfuscatedAccountId("7").build();
        assertEquals(BillingClient.BillingResponseCode.OK, client.launchBillingFlow(null, flow).getResponseCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, updates.get(0));
        assertNull(updates.get(1));

        BillingClient.testPurchaseNextFlow();
        client.launchBillingFlow(null, flow);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.OK, updates.get(2));
        @SuppressWarnings("unchecked")
        Purchase purchase = ((List<Purchase>) updates.get(3)).get(0);
        assertEquals("6011", purchase.getSku());
        assertEquals(Purchase.PurchaseState.PURCHASED, purchase.getPurchaseState());
        assertEquals("7", purchase.getAccountIdentifiers().getObfuscatedAccountId());
        assertEquals(1, client.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().size());
    }
}
