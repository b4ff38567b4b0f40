// Stand-in for the UMP SDK (com.google.android.ump.ConsentForm).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
