// Stand-in for Google Play Billing 3.x (not served here; billing 4.0.0 lacks Purchase.getSku), with only
// the members this app calls. There is no store to ask, so this client answers as a store where the user
// never pays:
// - startConnection always succeeds (on the main thread), after which isReady() is true;
// - querySkuDetailsAsync describes every SKU the app asks for, with the requested type; its price comes
//   from testSetSkuPrice, and a SKU no test priced has price 0 and no currency (callers then keep their
//   server prices);
// - launchBillingFlow returns OK and then reports USER_CANCELED with no purchases to the listener;
// - queryPurchases returns OK with no purchases.
// Only a test's own call changes that: after testPurchaseNextFlow() the next launchBillingFlow completes
// with a purchase built from its params (state PURCHASED, not acknowledged, empty signature). That purchase
// is then owned until consumed and is listed by queryPurchases; acknowledgePurchase marks it acknowledged.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // The "store": prices set by tests, and purchases owned by the user (token -> purchase JSON).
    private static final Map<String, long[]> testPriceMicros = new HashMap<>();
    private static final Map<String, String> testCurrency = new HashMap<>();
    private static final Map<String, JSONObject> ownedPurchases = new LinkedHashMap<>();
    private static boolean testPurchaseNextFlow = false;

    /** Test hook: the store prices this SKU (micro-units of currencyCode). */
    public static synchronized void testSetSkuPrice(String sku, long priceAmountMicros, String currencyCode) {
        testPriceMicros.put(sku, new long[]{priceAmountMicros});
        testCurrency.put(sku, currencyCode);
    }

    /** Test hook: the next launchBillingFlow completes with a purchase instead of being cancelled. */
    public static synchronized void testPurchaseNextFlow() {
        testPurchaseNextFlow = true;
    }

    /** Test hook: forgets test prices, owned purchases and a pending testPurchaseNextFlow. */
    public static synchronized void testReset() {
        testPriceMicros.clear();
        testCurrency.clear();
        ownedPurchases.clear();
        testPurchaseNextFlow = false;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchasesEnabled) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (JSONObject json : ownedPurchases.values()) {
                if (skuType.equals(json.optString("type"))) purchases.add(toPurchase(json));
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("productId", sku);
                    json.put("type", params.getSkuType());
                    long[] micros = testPriceMicros.get(sku);
                    json.put("price_amount_micros", micros != null ? micros[0] : 0L);
                    if (testCurrency.get(sku) != null) json.put("price_currency_code", testCurrency.get(sku));
                    details.add(new SkuDetails(json.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        final Purchase purchase;
        synchronized (BillingClient.class) {
            String sku = params.getSkuDetails().getSku();
            for (JSONObject json : ownedPurchases.values()) {
                if (sku.equals(json.optString("productId"))) return result(BillingResponseCode.ITEM_ALREADY_OWNED);
            }
            if (testPurchaseNextFlow) {
                testPurchaseNextFlow = false;
                purchase = completePurchase(params);
            } else {
                purchase = null;
            }
        }
        mainHandler.post(() -> {
            if (purchase != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    // Called only after testPurchaseNextFlow(): the user "paid", so the store now owns this purchase.
    private static Purchase completePurchase(BillingFlowParams params) {
        try {
            String token = UUID.randomUUID().toString();
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.TEST-" + token.substring(0, 8));
            json.put("productId", params.getSkuDetails().getSku());
            json.put("type", params.getSkuDetails().getType());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", token);
            json.put("acknowledged", false);
            if (params.getObfuscatedAccountId() != null) json.put("obfuscatedAccountId", params.getObfuscatedAccountId());
            if (params.getObfuscatedProfileId() != null) json.put("obfuscatedProfileId", params.getObfuscatedProfileId());
            ownedPurchases.put(token, json);
            return toPurchase(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase toPurchase(JSONObject json) {
        try {
            JSONObject copy = new JSONObject(json.toString());
            copy.remove("type");
            return new Purchase(copy.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        final int code;
        synchronized (BillingClient.class) {
            code = !ready ? BillingResponseCode.SERVICE_DISCONNECTED
                    : ownedPurchases.remove(token) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        }
        mainHandler.post(() -> listener.onConsumeResponse(result(code), token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final int code;
        synchronized (BillingClient.class) {
            JSONObject json = ownedPurchases.get(params.getPurchaseToken());
            if (!ready) {
                code = BillingResponseCode.SERVICE_DISCONNECTED;
            } else if (json == null) {
                code = BillingResponseCode.ITEM_NOT_OWNED;
            } else {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = BillingResponseCode.OK;
            }
        }
        listener.onAcknowledgePurchaseResponse(result(code));
    }
}
