package app.main;

import network.ConnectionCheck;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.map.ScanCountdownTimer;
import app.map.WifiScanFragment;
import app.network.AppUtil;

/**
 * Observer shared by three fragments, chosen by kind: 0 for SpeedTestFragment, 1 for a dialog
 * fragment, other values for WifiScanFragment. The fragment must match or the cast fails.
 */
public final class LiveDataObserver implements Observer {
   public final int kind;
   public final Fragment fragment;

   public LiveDataObserver(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      Boolean flag;
      SpeedTestFragment speedTestFragment;
      WifiScanFragment scanFragment;
      switch(this.kind) {
         case 0:
            flag = (Boolean) value;
            speedTestFragment = (SpeedTestFragment) this.fragment;
            // Returns early when ConnectionCheck.isConnected reports true for the activity; the emitted
            // Boolean itself is not read.
            if (ConnectionCheck.isConnected(speedTestFragment.requireActivity())) {
               return;
            }

            try {
               SpeedTestFragment.stopSpeedTest(speedTestFragment);
               AppUtil.updateNetworkInfo(speedTestFragment.requireActivity());
               return;
            } catch (Exception e) {
               return;
            }
         default:
            flag = (Boolean) value;
            scanFragment = (WifiScanFragment) this.fragment;
            // As in kind 0, the activity check decides the layout, not the emitted value.
            if (ConnectionCheck.isConnected(scanFragment.requireActivity())) {
               scanFragment.rootView.findViewById(2131362767).setVisibility(0);
               scanFragment.rootView.findViewById(2131362523).setVisibility(0);

               try {
                  // A failure to start the timer is swallowed so that the layout below still
                  // updates.
                  ScanCountdownTimer countdownTimer = new ScanCountdownTimer(scanFragment, 1800);
                  scanFragment.scanTimer = countdownTimer.start();
               } catch (Exception e) {
               }

               scanFragment.rootView.findViewById(2131362418).setVisibility(8);
               // hasRequestedLocation tracks which of the two layouts is showing.
               scanFragment.hasRequestedLocation = true;
            } else {
               scanFragment.rootView.findViewById(2131362418).setVisibility(0);
               scanFragment.rootView.findViewById(2131362767).setVisibility(8);
               scanFragment.rootView.findViewById(2131362523).setVisibility(8);
               scanFragment.hasRequestedLocation = false;
            }
      }
   }
}
