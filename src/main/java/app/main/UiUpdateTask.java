package app.main;

import android.widget.TextView;

import app.ads.AdPlacement;
import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import config.AdConfig;
import listeners.SpeedTestListener;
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
               fragment.testFinished = true;
               // meterMode 1 drives speedGaugeA and any other mode drives speedGaugeB; a null
               // gauge is skipped.
               if (fragment.meterMode == 1) {
                  SpeedFragment speedGauge = fragment.speedGaugeA;
                  if (speedGauge != null) {
                     speedGauge.resetGauge();
                  }
               } else {
                  PlaceholderFragment placeholderGauge = fragment.speedGaugeB;
                  if (placeholderGauge != null) {
                     placeholderGauge.resetGauge();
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
            AppUtil.runningState.f(Boolean.FALSE);
            return;
         }
         case 2:
            try {
               // Speed is converted once with the app settings, and the same value feeds both the
               // gauge and the text.
               double speed = ToastUtil.convertSpeed(fragment.currentSpeed, fragment.appSettings);
               if (fragment.meterMode == 1) {
                  SpeedFragment speedGauge = fragment.speedGaugeA;
                  if (speedGauge != null) {
                     speedGauge.updateSpeed(speed);
                  }
               } else {
                  PlaceholderFragment placeholderGauge = fragment.speedGaugeB;
                  if (placeholderGauge != null) {
                     String gaugeText = fragment.speedFormat.format(speed);
                     placeholderGauge.speedText.setText(gaugeText);
                     placeholderGauge.unitText.setText(SpeedUtils.speedUnit);
                  }
               }
               TextView speedView = fragment.speedValueText;
               String text = fragment.speedFormat.format(speed);
               String unit = SpeedUtils.defaultUnit;
               AppUtil.setFormattedText(speedView, text, SpeedUtils.getUnit(fragment.appSettings), "u");
               // Cleared only after a successful redraw; if formatting throws, updatePending stays
               // true.
               fragment.updatePending = false;
            } catch (Exception e) {
            }
            return;
         default:
            // The ad is shown only to non-premium users while connected; otherwise the container
            // is hidden (8 is GONE).
            if (!fragment.appSettings.isPremium() && fragment.networkChecker.isConnected()) {
               fragment.nativeAdContainer.setVisibility(0);
               fragment.loadNativeAd(AdPlacement.HomeTestNativeAdmob, AdConfig.nativeAdId, "Testing_Process_Native",
                     AdConfig.nativeAdLayout, fragment.nativeAdContainer, AdConfig.nativeAdStyle, AdConfig.nativeAdTheme);
            } else {
               fragment.nativeAdContainer.setVisibility(8);
            }
            return;
      }
   }
}
