/*
 * Hosts WifiMapFragment inside a single-container layout with edge-to-edge display enabled, and
 * finishes itself when onReady is called.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.ui;

import com.talvovan.fast.speed.test.meter.dph.R;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import app.listeners.BaseAdActivity;
import app.mainscreen.ActivityActionRunner;

import features.WifiMapFragment;

public final class WifiMapActivity extends BaseAdActivity {
    public WifiMapActivity() {
        // The listener is added in the constructor so that it is registered before onCreate
        // dispatches context availability.
        addOnContextAvailableListener(new ActivityActionRunner(this, 1));
    }

    @Override
    public final void onReady() {
        // Here onReady only ends the activity, because handleBack does nothing but call finish.
        handleBack();
    }

    public final void handleBack() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_container);
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new WifiMapFragment()).commit();
        }
    }
}
