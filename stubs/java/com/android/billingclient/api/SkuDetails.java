// Stand-in for Google Play Billing 3.x (not served here; billing 4.0.0 lacks Purchase.getSku), with only
// the members this app calls. There is no store: see BillingClient for what the stand-in answers.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product as the store describes it, kept as its JSON (fields productId, type, price_amount_micros, price_currency_code). */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    public long getPriceAmountMicros() {
        return parsedJson.optLong("price_amount_micros");
    }

    /** Null when the product carries no currency. */
    public String getPriceCurrencyCode() {
        return parsedJson.isNull("price_currency_code") ? null : parsedJson.optString("price_currency_code", null);
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
