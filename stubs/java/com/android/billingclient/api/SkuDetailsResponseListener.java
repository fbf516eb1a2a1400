// Stand-in for Google Play Billing 3.x (not served here; billing 4.0.0 lacks Purchase.getSku), with only
// the members this app calls. There is no store: see BillingClient for what the stand-in answers.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
