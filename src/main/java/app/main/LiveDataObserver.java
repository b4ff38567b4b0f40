package app.main;

import Y3.v0_2;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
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
   public final m0.s fragment;

   public LiveDataObserver(int kind, m0.s fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      Boolean flag;
      SpeedTestFragment speedTestFragment;
      m0.k_2 dialogFragment;
      WifiScanFragment scanFragment;
      switch(this.kind) {
         case 0:
            flag = (Boolean) value;
            speedTestFragment = (SpeedTestFragment) this.fragment;
            // Returns early when v0_2.d reports true for the activity; the emitted Boolean itself
            // is not read.
            if (v0_2.d(speedTestFragment.T())) {
               return;
            }

            try {
               SpeedTestFragment.restartTestIfIdle(speedTestFragment);
               AppUtil.updateNetworkInfo(speedTestFragment.T());
               return;
            } catch (Exception e) {
               return;
            }
         case 1:
            if ((LifecycleOwner) value != null) {
               dialogFragment = (m0.k_2) this.fragment;
               // The fragment view is moved into the dialog only when a lifecycle owner is emitted
               // and W0 is set.
               if (dialogFragment.W0) {
                  View view = dialogFragment.V();
                  // A view that already has a parent cannot become the dialog content, so this
                  // fails fast.
                  if (view.getParent() != null) {
                     throw new IllegalStateException("DialogFragment can not be attached to a container view");
                  }

                  if (dialogFragment.a1 != null) {
                     // Level 3 is Log.DEBUG, so the message is built only when debug logging is
                     // enabled for the tag.
                     if (Log.isLoggable("FragmentManager", 3)) {
                        StringBuilder message = new StringBuilder("DialogFragment ");
                        message.append(this);
                        message.append(" setting the content view on ");
                        message.append(dialogFragment.a1);
                        Log.d("FragmentManager", message.toString());
                     }

                     dialogFragment.a1.setContentView(view);
                  }
               }
            }
            break;
         default:
            flag = (Boolean) value;
            scanFragment = (WifiScanFragment) this.fragment;
            // As in kind 0, the activity check decides the layout, not the emitted value.
            if (v0_2.d(scanFragment.T())) {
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
