package app.main;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;

/**
 * Shared click handler. Kind 0 closes the permission dialog, 1 stops the test, 2 and 3 switch
 * gauges, and other values start a test.
 */
public final class ButtonClickListener implements View.OnClickListener {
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
            this.owner.permissionDialog.dismiss();
            break;
         case 1:
            SpeedTestFragment stopTarget = this.owner;
            stopTarget.loadingDialog.dismiss();

            // Stop, reset and notify run before the layout is restored; an exception anywhere
            // skips the rest of the restore.
            try {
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
               return;
            } catch (Exception e) {
               return;
            }
         case 2:
            SpeedTestFragment wifiTarget = this.owner;
            wifiTarget.wifiIcon.setImageResource(2131230869);
            wifiTarget.mobileIcon.setImageResource(2131230870);
            wifiTarget.textView2.setTextColor(wifiTarget.speedColor);
            // The selected label takes speedColor, and the other label takes a fixed resource
            // color.
            wifiTarget.titleText.setTextColor(ContextCompat.getColor(wifiTarget.requireContext(), 2131100546));

            try {
               // meterMode must match the non-null gauge: mode 2 pairs with speedGaugeB, mode 1
               // with speedGaugeA.
               wifiTarget.meterMode = 2;
               wifiTarget.speedGaugeA = null;
               PlaceholderFragment placeholderGauge = new PlaceholderFragment();
               wifiTarget.speedGaugeB = placeholderGauge;
               wifiTarget.replaceFragment(placeholderGauge);
               return;
            } catch (Exception e) {
               return;
            }
         case 3:
            SpeedTestFragment mobileTarget = this.owner;
            mobileTarget.mobileIcon.setImageResource(2131230869);
            mobileTarget.wifiIcon.setImageResource(2131230870);
            mobileTarget.titleText.setTextColor(mobileTarget.speedColor);
            mobileTarget.textView2.setTextColor(ContextCompat.getColor(mobileTarget.requireContext(), 2131100546));

            try {
               mobileTarget.meterMode = 1;
               mobileTarget.speedGaugeB = null;
               SpeedFragment speedGauge = new SpeedFragment();
               mobileTarget.speedGaugeA = speedGauge;
               mobileTarget.replaceFragment(speedGauge);
               return;
            } catch (Exception e) {
               return;
            }
         default:
            SpeedTestFragment startTarget = this.owner;
            // The event is logged and panelVisible is set before the test starts.
            AppUtil.logFirebaseEvent(startTarget.requireActivity(), "Start_Click");
            startTarget.panelVisible = true;
            startTarget.startSpeedTest();
      }
   }
}
