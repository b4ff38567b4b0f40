/*
 * Package-private methods that touch fields not declared here. Three of them set w0_3 to true. Two
 * take the held bannerAd or overlayAd; when it is a g2.c_2, they cast it to jb and call a.y() on
 * it, catching RemoteException.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.jb;

/**
 * Library internals that R8 inlined into AdFragment (androidx Fragment lifecycle callbacks and
 * Google Mobile Ads NativeAd.destroy()): no app code reaches them, so they stay out of the build;
 * the build uses super.onDestroy(), super.onPause(), super.onResume() and NativeAd.destroy()
 * instead.
 */
final class AdFragmentInternals {

    // Fragment.onDestroy(), inlined into E (onDestroy).
    void inlined1() {
        w0_3 = true;
    }

    // Fragment.onPause(), inlined into K (onPause).
    void inlined2() {
        w0_3 = true;
    }

    // Fragment.onResume(), inlined into L (onResume).
    void inlined3() {
        w0_3 = true;
    }

    // NativeAd.destroy() on the held banner ad, inlined into clearPendingAds.
    void inlined4() {
            // Only g2.c_2 objects are released; a RemoteException is logged and the field is
            // cleared either way.
            if (bannerAd instanceof g2.c_2) {
                jb nativeAd = (jb) bannerAd;
                // A RemoteException from nativeAd.a.y() is passed to b2.h_2.g with an empty string
                // and is not rethrown.
                try {
                    nativeAd.a.y();
                } catch (RemoteException e) {
                    b2.h_2.g("", e);
                }
            }
    }

    // NativeAd.destroy() on the held overlay ad, inlined into clearPendingAds.
    void inlined5() {
            // Same step as the method above, applied to overlayAd instead of bannerAd.
            if (overlayAd instanceof g2.c_2) {
                jb nativeAd = (jb) overlayAd;
                try {
                    nativeAd.a.y();
                } catch (RemoteException e) {
                    b2.h_2.g("", e);
                }
            }
    }
}
