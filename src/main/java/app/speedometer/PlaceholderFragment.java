/*
 * Inflates a two-line placeholder view, caches both text views once it exists, and on request
 * fills them with fixed filler text.
 */
package app.speedometer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvovan.fast.speed.test.meter.dph.R;

public class PlaceholderFragment extends Fragment {

    public TextView firstText;
    public TextView secondText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.place_holder_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.firstText = view.findViewById(R.id.firstText);
        this.secondText = view.findViewById(R.id.secondText);
    }

    /**
     * Only valid after onViewCreated has run; before that both fields are null and setText throws
     * NullPointerException.
     */
    public final void showPlaceholders() {
        this.firstText.setText("00");
        this.secondText.setText("--");
    }
}
