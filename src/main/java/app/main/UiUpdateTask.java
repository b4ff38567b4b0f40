package app.main;

import android.widget.TextView;

import app.ads.AdPlacement;
import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import config.AdConfig;
import speedtest.SpeedTestListener;
import speedtest.SpeedUtils;
import util.ToastUtil;

/**
 * Runs one UI step chosen by kind: 0 resets to idle, 1 shows results, 2 redraws the current speed,
 * and other values handle the native ad.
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
            // Exceptions are swallowed, so a missing view aborts the reset part-way without any
            // error.
            try {
               fragment.speedPanel.setVisibility(8);
               fragment.resultScroll.setVisibility(8);
               fragment.updateUi();
               fragment.wifiButton.setVisibility(8);
               fragment.mobileButton.setVisibility(8);
               fragment.animationView.setVisibility(0);
               fragment.progressContainer.setVisibility(0);
               fragment.startButton.setVisibility(0);
               fragment.startButton.setText(2131952064);
               fragment.panelVisible = false;
               fragment.isIdle = true;
               // meterMode 1 drives speedGaugeA and any other mode drives speedGaugeB; a null
               // gauge is skipped.
               if (fragment.meterMode == 1) {
                  SpeedFragment speedGauge = fragment.speedGaugeA;
                  if (speedGauge != null) {
                     speedGauge.resetSpeedometers();
                  }
               } else {
                  PlaceholderFragment placeholderGauge = fragment.speedGaugeB;
                  if (placeholderGauge != null) {
                     placeholderGauge.showPlaceholders();
                  }
               }
            } catch (Exception e) {
            }
            return;
         case 1: {
            SpeedTestListener listener = fragment.speedTestListener;
            fragment.startButton.setVisibility(8);
            fragment.speedPanel.setVisibility(8);
            fragment.resultScroll.setVisibility(0);
            fragment.wifiButton.setVisibility(0);
            fragment.mobileButton.setVisibility(0);
            AppUtil.resultsShown = true;
            // Sets the shared running state to false once the results layout is visible.
            AppUtil.runningState.setValue(Boolean.FALSE);
            return;
         }
         case 2:
            try {
               // Speed is converted once with the app settings, and the same value feeds both the
               // gauge and the text.
               double speed = ToastUtil.currentSpeed(fragment.startTime, fragment.prefs);
               if (fragment.meterMode == 1) {
                  SpeedFragment speedGauge = fragment.speedGaugeA;
                  if (speedGauge != null) {
                     speedGauge.showSpeed(speed);
                  }
               } else {
                  PlaceholderFragment placeholderGauge = fragment.speedGaugeB;
                  if (placeholderGauge != null) {
                     String gaugeText = fragment.speedFormat.format(speed);
                     placeholderGauge.firstText.setText(gaugeText);
                     placeholderGauge.secondText.setText(SpeedUtils.meterUnit);
                  }
               }
               TextView speedView = fragment.uploadText;
               String text = fragment.speedFormat.format(speed);
               String unit = SpeedUtils.meterUnit;
               AppUtil.setFormattedText(speedView, text, SpeedUtils.updateSpeedUnit(fragment.prefs), "u");
               // Cleared only after a successful redraw; if formatting throws, updatePending stays
               // true.
               fragment.isUploading = false;
            } catch (Exception e) {
            }
            return;
         default:
            // The ad is shown only to non-premium users while connected; otherwise the container
            // is hidden (8 is GONE).
            if (!fragment.prefs.isPremium() && fragment.internetController.isConnected()) {
               fragment.nativeAdContainer.setVisibility(0);
               fragment.configureAd(AdPlacement.HomeTestNativeAdmob, AdConfig.nativeAdId, "Testing_Process_Native",
                     AdConfig.nativeAdLayout, fragment.nativeAdContainer, AdConfig.nativeAdStyle, AdConfig.nativeAdTheme);
            } else {
               fragment.nativeAdContainer.setVisibility(8);
            }
            return;
      }
   }
}
