// Stand-in for Google Play Billing 3.x (not served here; billing 4.0.0 lacks Purchase.getSku), with only
// the members this app calls. There is no store: see BillingClient for what the stand-in answers.
package com.android.billingclient.api;

/** A response code with an optional debug message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
