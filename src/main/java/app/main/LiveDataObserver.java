/*
 * Reacts to connectivity changes for two screens, chosen by kind: kind 0 serves SpeedTestFragment
 * and every other kind serves WifiScanFragment. Both branches ask ConnectionCheck.isConnected for
 * the current state. On the speed test screen, a lost connection stops the test and refreshes
 * network info. On the scan screen, the state switches between the Wi-Fi list and a no-connection
 * layout and starts a scan timer when connected.
 */
package app.main;

import network.ConnectionCheck;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.talvovan.fast.speed.test.meter.dph.R;

import app.map.ScanCountdownTimer;
import app.map.WifiScanFragment;
import app.network.AppUtil;

public final class LiveDataObserver implements Observer {
   public final int kind;
   public final Fragment fragment;

   public LiveDataObserver(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      SpeedTestFragment speedTestFragment;
      WifiScanFragment scanFragment;
      switch(this.kind) {
         case 0:
            speedTestFragment = (SpeedTestFragment) this.fragment;
            // Returns early when ConnectionCheck.isConnected reports true for the activity; the emitted
            // Boolean itself is not read.
            if (ConnectionCheck.isConnected(speedTestFragment.requireActivity())) {
               return;
            }

            try {
               // Uses the static form of stopSpeedTest with the fragment passed in. Network info
               // is refreshed only if stopping does not throw.
               SpeedTestFragment.stopSpeedTest(speedTestFragment);
               AppUtil.updateNetworkInfo(speedTestFragment.requireActivity());
               return;
            } catch (Exception e) {
               return;
            }
         default:
            scanFragment = (WifiScanFragment) this.fragment;
            // A cast to the wrong fragment type throws here, before any view changes, because kind
            // and fragment must match.
            if (ConnectionCheck.isConnected(scanFragment.requireActivity())) {
               scanFragment.rootView.findViewById(R.id.wifiEmptyText).setVisibility(View.VISIBLE);
               scanFragment.rootView.findViewById(R.id.recyclerWifi).setVisibility(View.VISIBLE);

               try {
                  // A failed timer start is caught, so the no-connection layout is still hidden
                  // and the flag set below.
                  scanFragment.scanTimer = new ScanCountdownTimer(scanFragment, 1800).start();
               } catch (Exception e) {
               }

               scanFragment.rootView.findViewById(R.id.noConnectionLayout).setVisibility(View.GONE);
               // hasRequestedLocation follows the last reported state: true after a connected
               // update, false after a disconnected one.
               scanFragment.hasRequestedLocation = true;
            } else {
               scanFragment.rootView.findViewById(R.id.noConnectionLayout).setVisibility(View.VISIBLE);
               scanFragment.rootView.findViewById(R.id.wifiEmptyText).setVisibility(View.GONE);
               scanFragment.rootView.findViewById(R.id.recyclerWifi).setVisibility(View.GONE);
               scanFragment.hasRequestedLocation = false;
            }
      }
   }
}
