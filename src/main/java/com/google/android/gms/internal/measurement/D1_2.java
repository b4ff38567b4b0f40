package com.google.android.gms.internal.measurement;

/**
 * String concatenation outlined by the compiler from the who-is-on-my-Wi-Fi screens (R8 moved it
 * under this name): the headers' "label (count)" texts.
 */
public final class D1_2 {
    private D1_2() {
    }

    public static String i(String first, String second) {
        return first + second;
    }
}
