/*
 * Video callbacks for the ads SDK that override only onVideoEnd, which defers to the base.
 */
package speedtest

import com.google.android.gms.ads.VideoController

/**
 * Video lifecycle of a native ad with video content; the ad plays on without extra handling.
 */
class AdVideoCallbacks : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
