package app.main;

import androidx.lifecycle.Observer;

import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;

/**
 * LiveData observer. Kind 0 switches the gauge type, and any other kind stops the test when the
 * value is true.
 */
public final class ObserverAdapter implements Observer {
   public final int kind;
   public final SpeedTestFragment owner;

   public ObserverAdapter(SpeedTestFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
         case 0:
            Boolean useSpeedGauge = (Boolean) value;
            SpeedTestFragment gaugeTarget = this.owner;
            boolean speedGaugeSelected = useSpeedGauge;

            try {
               // True selects SpeedFragment with meterMode 1, false selects PlaceholderFragment
               // with mode 2; the other gauge reference is always cleared.
               if (speedGaugeSelected) {
                  gaugeTarget.meterMode = 1;
                  gaugeTarget.speedGaugeB = null;
                  SpeedFragment speedGauge = new SpeedFragment();
                  gaugeTarget.speedGaugeA = speedGauge;
                  gaugeTarget.replaceFragment(speedGauge);
               } else {
                  gaugeTarget.meterMode = 2;
                  gaugeTarget.speedGaugeA = null;
                  PlaceholderFragment placeholderGauge = new PlaceholderFragment();
                  gaugeTarget.speedGaugeB = placeholderGauge;
                  gaugeTarget.replaceFragment(placeholderGauge);
               }
            } catch (Exception e) {
            }
            return;
         default:
            Boolean shouldStop = (Boolean) value;
            SpeedTestFragment stopTarget = this.owner;
            // A false value is ignored; true runs the same stop-and-reset sequence as the stop
            // button.
            if (shouldStop) {
               stopTarget.stopSpeedTest();
               stopTarget.resetSpeedTest();
               stopTarget.notifyListener();
               stopTarget.animationView.setVisibility(0);
               stopTarget.progressContainer.setVisibility(0);
               stopTarget.speedPanel.setVisibility(4);
               stopTarget.panelVisible = false;
               stopTarget.startButton.setText(2131952064);
               stopTarget.startButton.setVisibility(0);
               stopTarget.resultScroll.setVisibility(8);
               stopTarget.wifiButton.setVisibility(8);
               stopTarget.mobileButton.setVisibility(8);
               stopTarget.updateUi();
            }
      }
   }
}
