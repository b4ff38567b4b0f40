package com.talvovan.fast.speed.test.meter.dph.presentation.speedupinternet.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * NetworkResponse class for handling responses of network requests.
 * It encapsulates the data and any error that may have occurred during the request.
 *
 * Usage:
 * - T: The type of the data returned by the request.
 */
public abstract class NetworkResponse<T> {

    private final T data;

    private final String error;

    /**
     * The cast to T is unchecked, so a value of the wrong type fails only where the result of
     * getData is used.
     */
    public NetworkResponse(Object obj, String str, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) obj, str);
    }

    public final T getData() {
        return data;
    }

    public final String getError() {
        return error;
    }

    /**
     * Both fields may be null; a failed response usually keeps data null and sets error.
     */
    private NetworkResponse(T data, String error) {
        this.data = data;
        this.error = error;
    }

    // Default-arguments constructor: bit 1 drops the data, bit 2 drops the error
    public NetworkResponse(Object obj, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : obj, (mask & 2) != 0 ? null : str, null);
    }
}
