/*
 * Keeps process-wide speed-test state in mutable static fields, along with the helpers that read
 * or set it. These helpers convert byte counts, pick the meter label and scale from AppSettings,
 * build the fixed review and settings lists and fill a native ad view. updateSpeedUnit,
 * updateMeterScale and calculateDownloadSpeed share one unit numbering: 3 is MB/s, 4 is KB/s and
 * any other code is Mbps. A value converted with one code therefore matches the label and scale
 * chosen for that code. @JvmField and @JvmStatic expose these members to Java as plain static
 * fields and methods.
 */
package speedtest

import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.settings.AppSettings
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.talvovan.fast.speed.test.meter.dph.R
import com.google.android.gms.ads.nativead.NativeAd as NativeAdData
import model.Review
import models.SettingItem as SettingOption

object SpeedUtils {
    // Read from Java as a class-init touch of this object (TAG and label).
    const val TAG: String = "SpeedUtils"
    const val label: String = TAG
    @JvmField
    var isTestRunning = false
    /**
     * Label written by updateSpeedUnit; the initial value matches that method's default branch.
     */
    @JvmField
    var meterUnit = "Mbps"
    /**
     * Full-scale meter value written by updateMeterScale; 100 matches the Mbps default for an
     * unknown scale choice.
     */
    @JvmField
    var meterScale = 100f
    @JvmField
    var speedText = ""
    @JvmField
    var packageName: String = "com.talvovan.fast.speed.test.meter.dph"
    @JvmField
    var statusText: String = ""
    /**
     * Parsed with Color.parseColor in populateNativeAd, so it must stay a valid color string or
     * that call throws IllegalArgumentException.
     */
    @JvmField
    var accentColor = "#1DF7D0"

    @JvmField
    val speedSamples = arrayListOf<Double>()

    /********************         CONVERT THE COLLECTED DATA TO USEFUL INFO           */
    @JvmStatic
    fun calculateDownloadSpeed(unit: Int, bytes: Long): Double {
        // For bytes = 1048576 this gives 8.0 for any other unit, 1.0 for unit 3 (MB/s) and
        // 1024.0 for unit 4 (KB/s).
        var speedInMbps =
            8.0 * bytes.toDouble() / (1024 * 1024).toDouble()

        // Unit 3 drops the factor of 8, turning megabits into megabytes.
        if (unit == 3) {
            speedInMbps /= 8

        } else if (unit == 4) {
            // Unit 4 also removes the factor of 8, then multiplies by 1024 to express the amount
            // in kilobytes.
            speedInMbps = speedInMbps / 8 * 1024

        }

        // Any other code, including 2, returns megabits counted as 1024 × 1024 bits.
        return speedInMbps
    }
    /** The engine's name for calculateDownloadSpeed: a byte count in the unit's amount. */
    @JvmStatic
    fun convertSpeed(unit: Int, bytes: Long): Double = calculateDownloadSpeed(unit, bytes)

    /**
     * Rebuilds the shared reviews list with six fixed entries on each call and returns that same
     * list object.
     */
    @JvmStatic
    fun getReviews(): ArrayList<Review> {
        // Clearing first keeps repeated calls at six entries instead of appending duplicates, and
        // anyone holding the list sees it emptied and refilled.
        reviews.clear()
        if (reviews.isEmpty()) {
            reviews.add(
                Review(
                    R.drawable.r1,
                    "Sam Carter",
                    "much simple and advantageous so as you have the huge best open door as this application is completely working in such manner. Get into contact with this application."
                )
            )
            reviews.add(
                Review(
                    R.drawable.rr2,
                    "Harbor Light Crew",
                    "Web Fast Speed Test Meter is intriguing and helpful application for everybody. It is an android telephone App. I cherished this one. It is anything but difficult to utilize."
                )
            )

            reviews.add(
                Review(
                    R.drawable.rr3,
                    "Dana Price",
                    "I've used the web-based version for years and always found it reliable and accurate. This app is no different, I also like that it checks wifi speed too as it helps with the placement of access points etc."
                )
            )
            reviews.add(
                Review(
                    R.drawable.rrr,
                    "Leo Grant",
                    "Internet fast speed test app is very amazing and users friendly at the same time. I am also inspired by it's features."
                )
            )
            reviews.add(
                Review(
                    R.drawable.r4,
                    "Maple Goods",
                    "Magnificent. Regardless, from today my phone Gesture isn't working I am slanting phone to the two different ways anyway the character isn't moving the two different ways. How to help the present circumstance."
                )
            )
            reviews.add(
                Review(
                    R.drawable.r5,
                    "Riley Stone",
                    "Internet fast speed has multiple functions. it check speed and also provide statistical graphs. it works accurately. i like it."
                )
            )

        }
        // This is the shared field, not a copy, so a caller that changes it changes reviews for
        // every later reader.
        return reviews
    }

    /**
     * Builds four options in a fixed order: rate, share, feedback and privacy. Each has an icon, 0
     * as its second argument, and a title and description read from context; a new list is
     * returned on every call.
     */
    @JvmStatic
    fun getSettingOptions(context: ContextWrapper): List<SettingOption> {
        var settingOption = SettingOption(
            R.drawable.rate, 0, context.getString(R.string.rate_us),
            context.getString(R.string.rate_us_desc)
        )
        val settingOption2 = SettingOption(
            R.drawable.share, 0, context.getString(R.string.share_us),
            context.getString(R.string.share_us_desc)
        )
        val settingOption3 = SettingOption(
            R.drawable.feedback, 0, context.getString(R.string.feedback_us),
            context.getString(R.string.feedback_us_desc)
        )
        val settingOption4 = SettingOption(
            R.drawable.privacy, 0, context.getString(R.string.privacy_policy_txt),
            context.getString(R.string.privacy_policy_desc)
        )
        return listOf(
            settingOption, settingOption2, settingOption3, settingOption4
        )
    }

    /**
     * Maps the unit code and a scale choice of 5, 6 or 7 to the meter maximum; any other choice
     * takes the smallest value for that unit. Within each unit the options step by factors of 1, 5
     * and 10, so speedUnit 4 with meterScale 6 gives 5000. The result is stored in meterScale and
     * returned.
     */
    @JvmStatic
    fun updateMeterScale(prefs: AppSettings): Float {
        meterScale = when (prefs.speedUnit) {
            3 -> when (prefs.meterScale) {
                5 -> 10f
                6 -> 50f
                7 -> 100f
                else -> 10f
            }

            4 -> when (prefs.meterScale) {
                5 -> 1000f
                6 -> 5000f
                7 -> 10000f
                else -> 1000f
            }

            else -> when (prefs.meterScale) {
                5 -> 100f
                6 -> 500f
                7 -> 1000f
                else -> 100f
            }
        }
        Log.d(
            "ttt",
            "prefs.speedUnit: ${prefs.speedUnit}  prefs.meterScale: ${prefs.meterScale}"
        )
        // meterUnit is not changed here, so this logs whatever the last updateSpeedUnit call set.
        Log.d("ttt", "MyUtils.meterUnit: $meterUnit  MyUtils.meterScale: $meterScale")

        return meterScale
    }

    /**
     * Code 2 and unknown codes both give Mbps, matching the default branch of
     * calculateDownloadSpeed. The chosen label is stored in meterUnit and returned.
     */
    @JvmStatic
    fun updateSpeedUnit(prefs: AppSettings): String {
        meterUnit = when (prefs.speedUnit) {
            2 -> "Mbps"
            3 -> "MB/s"
            4 -> "KB/s"
            else -> "Mbps"
        }
        return meterUnit
    }


    /**
     * Finds the media, headline, body, call-to-action and icon views by id and registers them with
     * the NativeAdView. It fills or hides each one from the ad's assets, then hands over the ad.
     * The layout must hold these ids with matching view types, or the casts throw.
     */
    @JvmStatic
    fun populateNativeAd(nativeAd: NativeAdData, adView: NativeAdView) {

        val mediaView = adView.findViewById<MediaView>(R.id.mediaView)
        adView.mediaView = mediaView
        // The listener is told whenever a child view is added to or removed from the media view.
        mediaView.setOnHierarchyChangeListener(MediaHierarchyListener())

        // Set other ad creativeAssets in the ad view.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline

        // Each optional asset is hidden when missing and explicitly made visible otherwise, so a
        // view reused for another ad does not keep the earlier visibility.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        val accentColor = Color.parseColor(accentColor);
        val shape = GradientDrawable()
        shape.setColor(accentColor)
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = 10f
        // cornerRadii replaces the single cornerRadius, giving a radius of 30 to the x and y of
        // all four corners.
        shape.cornerRadii = floatArrayOf(30f, 30f, 30f, 30f, 30f, 30f, 30f, 30f)

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        val icon = nativeAd.icon
        // A missing icon hides the icon view; otherwise its drawable is shown before the view is
        // made visible.
        if (icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable as Drawable?)
            adView.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val mediaHolder = nativeAd.mediaContent!!
        // mediaContent is asserted non-null just above, so an ad without media content throws
        // NullPointerException before this line.
        val videoController = mediaHolder.videoController

        // Register the lifecycle callbacks only when the ad has video content.
        if (videoController.hasVideoContent()) {
            videoController.videoLifecycleCallbacks = AdVideoCallbacks()
        }
    }
    @JvmField
    val reviews: ArrayList<Review> = arrayListOf()

}
