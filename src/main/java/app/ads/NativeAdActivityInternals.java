package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.jb;

/**
 * Library internals that R8 inlined into NativeAdActivity (Google Mobile Ads: NativeAd.destroy() on
 * its implementation class): no app code reaches them, so they stay out of the build; the build
 * calls NativeAd.destroy() instead.
 */
final class NativeAdActivityInternals {
    void inlined1(Object p0) {
            if (p0 instanceof g2.c_2) {
                jb nativeAd = (jb) p0;
                try {
                    nativeAd.a.y();
                } catch (RemoteException e) {
                    b2.h_2.g("", e);
                }
    }
}
