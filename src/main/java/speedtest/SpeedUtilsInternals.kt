/*
 * Reads native-ad state in three steps. The second passes the media content's delegate to the
 * video controller when there is one. The third sets hasVideoContent once the controller holds a
 * delegate.
 */
package speedtest

import android.os.RemoteException
import logging.Logger
import com.google.android.gms.internal.ads.jb

/**
 * Library internals that R8 inlined into SpeedUtils (Google Mobile Ads: NativeAd, MediaContent,
 * VideoController): no app code reaches them, so they stay out of the build; the build uses
 * NativeAd.icon, NativeAd.mediaContent.videoController and VideoController.hasVideoContent()
 * instead.
 */
internal class SpeedUtilsInternals {

    // NativeAd.getIcon(), inlined into populateNativeAd.
    fun inlined1() {
        // The ad must be a jb instance, or this cast throws.
        val icon = (nativeAd as jb).c
    }

    // MediaContent.getVideoController(), inlined into populateNativeAd.
    fun inlined2() {
        val remoteContent = mediaHolder.remoteContent
        try {
            // d() is called twice, once for the null test and again for setDelegate.
            if (remoteContent.d() != null) {
                videoController.setDelegate(remoteContent.d())
            }
        } catch (e: RemoteException) {
            Logger.log("Exception occurred while getting video controller", e)
        }
    }

    // VideoController.hasVideoContent(), inlined into populateNativeAd.
    fun inlined3() {
        // The delegate is read under the controller's lock. Callbacks are only registered when a
        // delegate was set above.
        synchronized(videoController.lock) {
            // hasVideoContent only ever becomes true here; a null delegate leaves it as it was.
            if (videoController.delegate != null) {
                hasVideoContent = true
            }
        }
    }
}
