// Stand-in for the Adjust SDK (not served here): told when the install's attribution changes.
// The stand-in never has an attribution, so it never calls it.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
