// Stand-in for the Adjust SDK (not served here): the attribution handed to
// OnAttributionChangedListener. The app only serialises it as a whole.
package com.adjust.sdk;

public class AdjustAttribution {
}
