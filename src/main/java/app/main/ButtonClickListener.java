/*
 * Routes taps from the speed test screen's buttons to SpeedTestFragment, with the kind fixed at
 * construction choosing the action. The dialog branches dismiss a dialog. The error branch also
 * stops and resets the test and returns the screen to its start layout. The meter branches swap
 * the meter fragment, and every other kind logs a start event and starts a test. All branches act
 * directly on the owner's views, dialogs and fields, so these must be set up before a tap arrives.
 */
package app.main;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvovan.fast.speed.test.meter.dph.R;

import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;

/**
 * Shared click handler. Kind 0 closes the test-stopped dialog, 1 closes the connection-error
 * dialog and resets the screen, 2 and 3 switch to the digital and the gauge meter, and other values
 * start a test.
 */
public final class ButtonClickListener implements View.OnClickListener {
   /**
    * Set once in the constructor. Values 0 to 3 pick a fixed action, and any other value, negative
    * ones included, starts a test.
    */
   public final int kind;
   public final SpeedTestFragment owner;

   public ButtonClickListener(SpeedTestFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            this.owner.testStoppedDialog.dismiss();
            break;
         case 1:
            owner.connectionErrorDialog.dismiss();

            try {
               // Stops, resets and notifies in that order, then restores the start layout:
               // animation and progress are shown, the speed panel is hidden but keeps its space,
               // and the results and meter buttons are removed.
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
               return;
            } catch (Exception e) {
               return;
            }
         case 2:
            // Icons and colours change before the try, so the buttons show the new selection even
            // if the fragment swap below throws.
            owner.digitalModeIcon.setImageResource(R.drawable.meter_mode_selected);
            owner.gaugeModeIcon.setImageResource(R.drawable.meter_mode_unselected);
            owner.digitalModeText.setTextColor(owner.speedColor);
            owner.gaugeModeText.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.unselected_text));

            try {
               // meterMode must match the non-null gauge: mode 2 pairs with digitalMeter, mode 1
               // with gaugeMeter.
               owner.meterMode = 2;
               owner.gaugeMeter = null;
               // A new meter fragment is created on every tap, even when the digital meter is
               // already on screen.
               PlaceholderFragment digitalMeter = new PlaceholderFragment();
               owner.digitalMeter = digitalMeter;
               owner.replaceFragment(digitalMeter);
               return;
            } catch (Exception e) {
               return;
            }
         case 3:
            owner.gaugeModeIcon.setImageResource(R.drawable.meter_mode_selected);
            owner.digitalModeIcon.setImageResource(R.drawable.meter_mode_unselected);
            owner.gaugeModeText.setTextColor(owner.speedColor);
            owner.digitalModeText.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.unselected_text));

            try {
               owner.meterMode = 1;
               owner.digitalMeter = null;
               SpeedFragment gaugeMeter = new SpeedFragment();
               owner.gaugeMeter = gaugeMeter;
               owner.replaceFragment(gaugeMeter);
               return;
            } catch (Exception e) {
               return;
            }
         default:
            // Logs the start event, then marks the speed panel as visible before startSpeedTest
            // runs.
            AppUtil.logFirebaseEvent(owner.requireActivity(), "Start_Click");
            owner.panelVisible = true;
            owner.startSpeedTest();
      }
   }
}
