/*
 * An abstract holder that pairs a payload of type T with an error string. Both are fixed at
 * construction and exposed through getters. Subclasses reach the private constructor through the
 * two public constructors that take a marker.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NetworkResponse<T> {
    private final T data;
    private final String error;

    private NetworkResponse(T data, String error) {
        this.data = data;
        this.error = error;
    }

    public final T getData() {
        return data;
    }

    public final String getError() {
        return error;
    }

    public NetworkResponse(Object obj, String str, DefaultConstructorMarker defaultConstructorMarker) {
        // The cast to T is unchecked and erased at runtime, so an object of the wrong type only
        // fails where the result of getData is used as a T.
        this((T) obj, str);
    }

    // Default-argument constructor: bit 0 of the mask drops data, bit 1 drops error
    public NetworkResponse(Object obj, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 3 yields a response whose data and error are both null.
        this((mask & 1) != 0 ? null : obj, (mask & 2) != 0 ? null : str, null);
    }
}
