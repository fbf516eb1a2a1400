package com.live.andu.driver;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers InetAddresses.isNumericAddress with true for any name that resolves (such as
 * "localhost"), where a device answers true only for address literals. The OSS client asks it to
 * choose between a named host and an IP host, and for an IP host sends a null Host header, which
 * fails; with the device's answer an upload to the stand-in backend at localhost goes through.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
    }
}
