/*
 * Applies one of four UI steps to SpeedTestFragment, picked by kind, reading and writing the
 * fragment's views and flags directly. The reset and redraw steps pick the meter by meterMode, 1
 * for the gauge and anything else for the digital meter, and skip it when that meter is null. The
 * results step also writes the static state held in AppUtil. The last step shows or hides the
 * native ad container depending on the user's plan and connection.
 */
package app.main;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.R;

import app.ads.AdPlacement;
import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import config.AdConfig;
import speedtest.SpeedUtils;
import util.ToastUtil;

/**
 * Runs one UI step chosen by kind: 0 resets to idle, 1 shows results, 2 redraws the current upload
 * speed, and other values handle the native ad.
 */
public final class UiUpdateTask implements Runnable {
   public final int kind;
   public final SpeedTestFragment owner;

   public UiUpdateTask(SpeedTestFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      SpeedTestFragment fragment = this.owner;
      switch(this.kind) {
         case 0:
            try {
               // The speed panel is set to GONE here, while the other reset paths use INVISIBLE,
               // so in this case the panel gives up its layout space.
               fragment.speedPanel.setVisibility(View.GONE);
               fragment.resultScroll.setVisibility(View.GONE);
               fragment.updateUi();
               fragment.digitalModeButton.setVisibility(View.GONE);
               fragment.gaugeModeButton.setVisibility(View.GONE);
               fragment.animationView.setVisibility(View.VISIBLE);
               fragment.progressContainer.setVisibility(View.VISIBLE);
               fragment.startButton.setVisibility(View.VISIBLE);
               fragment.startButton.setText(R.string.start);
               fragment.panelVisible = false;
               // isIdle becomes true only after every view has been restored, so an exception
               // earlier in the sequence leaves it unchanged.
               fragment.isIdle = true;
               // meterMode 1 drives gaugeMeter and any other mode drives digitalMeter; a null
               // gauge is skipped.
               if (fragment.meterMode == 1) {
                  SpeedFragment gaugeMeter = fragment.gaugeMeter;
                  if (gaugeMeter != null) {
                     gaugeMeter.resetSpeedometers();
                  }
               } else {
                  PlaceholderFragment digitalMeter = fragment.digitalMeter;
                  if (digitalMeter != null) {
                     digitalMeter.showPlaceholders();
                  }
               }
            } catch (Exception e) {
            }
            return;
         case 1: {
            // Unlike the reset and redraw steps, this one has no try, so an exception here reaches
            // the caller.
            fragment.startButton.setVisibility(View.GONE);
            fragment.speedPanel.setVisibility(View.GONE);
            fragment.resultScroll.setVisibility(View.VISIBLE);
            fragment.digitalModeButton.setVisibility(View.VISIBLE);
            fragment.gaugeModeButton.setVisibility(View.VISIBLE);
            // Both values are static in AppUtil and outlive this fragment. runningState receives
            // false once the results are on screen.
            AppUtil.resultsShown = true;
            AppUtil.runningState.setValue(Boolean.FALSE);
            return;
         }
         case 2:
            try {
               // One speed value, computed from startTime and prefs, feeds both the active meter
               // and uploadText, so the two show the same number.
               double speed = ToastUtil.currentSpeed(fragment.startTime, fragment.prefs);
               if (fragment.meterMode == 1) {
                  SpeedFragment gaugeMeter = fragment.gaugeMeter;
                  if (gaugeMeter != null) {
                     gaugeMeter.showSpeed(speed);
                  }
               } else {
                  PlaceholderFragment digitalMeter = fragment.digitalMeter;
                  if (digitalMeter != null) {
                     // The digital meter gets the formatted number and SpeedUtils.meterUnit in two
                     // text views, while the gauge gets the raw double.
                     String gaugeText = fragment.speedFormat.format(speed);
                     digitalMeter.firstText.setText(gaugeText);
                     digitalMeter.secondText.setText(SpeedUtils.meterUnit);
                  }
               }
               String text = fragment.speedFormat.format(speed);
               // The upload label uses the unit from updateSpeedUnit(prefs) and the tag u.
               AppUtil.setFormattedText(fragment.uploadText, text, SpeedUtils.updateSpeedUnit(fragment.prefs), "u");
               // Cleared only after a successful redraw; if formatting throws, samplePending stays
               // true.
               fragment.samplePending = false;
            } catch (Exception e) {
            }
            return;
         default:
            // The ad is shown only to non-premium users while connected; otherwise the container
            // is hidden.
            if (!fragment.prefs.isPremium() && fragment.internetController.isConnected()) {
               fragment.nativeAdContainer.setVisibility(View.VISIBLE);
               // The container is made visible before configureAd fills it with the given
               // placement, ad id, event name, layout, style and theme.
               fragment.configureAd(AdPlacement.HomeTestNativeAdmob, AdConfig.nativeAdId, "Testing_Process_Native",
                     AdConfig.nativeAdLayout, fragment.nativeAdContainer, AdConfig.nativeAdStyle, AdConfig.nativeAdTheme);
            } else {
               fragment.nativeAdContainer.setVisibility(View.GONE);
            }
            return;
      }
   }
}
