/*
 * Replaces Geocoder for the tests. isPresent always reports true, and getFromLocation answers from
 * one static list, whatever coordinates are passed. The list is shared by all instances, and
 * Robolectric's resetter clears it between tests.
 */
package com.talvovan.fast.speed.test.meter.dph.background;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's geocoder for the tests: every Geocoder the app creates answers with the addresses set here (Robolectric's
 * own ShadowGeocoder keeps them per instance, and the address service makes its own instance).
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * This list is static, so an address added by a test reaches the Geocoder that the service
     * creates for itself.
     */
    public static final List<Address> addresses = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The answer is a copy of at most maxResults entries: with two addresses and maxResults 1,
        // only the first is returned, and with an empty list the answer is an empty list.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Resetter
    public static void reset() {
        addresses.clear();
    }
}
