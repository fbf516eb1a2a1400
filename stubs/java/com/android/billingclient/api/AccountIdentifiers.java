// Stand-in for Google Play Billing 3.x (not served here; billing 4.0.0 lacks Purchase.getSku), with only
// the members this app calls. There is no store: see BillingClient for what the stand-in answers.
package com.android.billingclient.api;

/** The ids the app attached to a purchase flow (BillingFlowParams). */
public final class AccountIdentifiers {
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
