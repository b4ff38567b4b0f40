/*
 * Builds a vertical column of three text rows from a parcelable hotspot model found in the
 * fragment arguments, and finishes the whole host activity when back is pressed.
 */
package passdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel;

import app.main.BaseFragment;
import screens.BackPressHandler;

/**
 * The fragment host's details of one wifi map hotspot ("wifi_pass_model"): its name, address and password. Back
 * closes the host.
 */
public final class WifiPasswordFragment extends BaseFragment implements BackPressHandler {
    /**
     * Stays null until onCreateView runs, and stays null if the arguments carry no model.
     */
    public MyWifiPasswordModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // requireArguments throws when the fragment has no arguments; a missing key gives null,
        // and the column then stays empty.
        model = requireArguments().getParcelable("wifi_pass_model");
        if (model != null) {
            // Rows are always name, address, password in that order; a null value shows as an
            // empty row.
            for (String line : new String[]{model.getName(), model.getAddress(), model.getPassword()}) {
                TextView text = new TextView(context);
                text.setText(line);
                layout.addView(text);
            }
        }
        return layout;
    }

    @Override
    public void handleBackPress() {
        requireActivity().finish();
    }
}
