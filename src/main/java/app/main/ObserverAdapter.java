/*
 * Observes two Boolean streams for SpeedTestFragment, chosen by kind. Kind 0 swaps the meter: true
 * installs a new gauge SpeedFragment with meterMode 1, and false installs a new
 * PlaceholderFragment with meterMode 2. The other meter reference is cleared, so only one meter is
 * held. Every other kind, on true, stops and resets the test and restores the start layout; false
 * does nothing.
 */
package app.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talvovan.fast.speed.test.meter.dph.R;

import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;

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
            // Unboxing a null value throws before the try is reached, so the stream must emit
            // non-null values. The same holds for the other kind.
            boolean gaugeSelected = (Boolean) value;

            try {
               if (gaugeSelected) {
                  owner.meterMode = 1;
                  owner.digitalMeter = null;
                  SpeedFragment gaugeMeter = new SpeedFragment();
                  owner.gaugeMeter = gaugeMeter;
                  // If replaceFragment throws, meterMode and the meter field already point at the
                  // new fragment.
                  owner.replaceFragment(gaugeMeter);
               } else {
                  owner.meterMode = 2;
                  owner.gaugeMeter = null;
                  PlaceholderFragment digitalMeter = new PlaceholderFragment();
                  owner.digitalMeter = digitalMeter;
                  owner.replaceFragment(digitalMeter);
               }
            } catch (Exception e) {
            }
            return;
         default:
            boolean shouldStop = (Boolean) value;
            if (shouldStop) {
               // Same sequence as the error branch of ButtonClickListener, but with no try, so an
               // exception here reaches the observer's caller.
               owner.stopSpeedTest();
               owner.resetSpeedTest();
               owner.notifyListener();
               owner.animationView.setVisibility(View.VISIBLE);
               owner.progressContainer.setVisibility(View.VISIBLE);
               owner.speedPanel.setVisibility(View.INVISIBLE);
               owner.panelVisible = false;
               owner.startButton.setText(R.string.start);
               owner.startButton.setVisibility(View.VISIBLE);
               owner.resultScroll.setVisibility(View.GONE);
               owner.digitalModeButton.setVisibility(View.GONE);
               owner.gaugeModeButton.setVisibility(View.GONE);
               owner.updateUi();
            }
      }
   }
}
