/*
 * Each card gets its own listener carrying its index. A click updates the activity's shared
 * selectedView and selectedStyle, so only one card shows the highlight.
 */
package screens;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;

/**
 * Click on one of the meter style screen's four face cards: the card at index becomes the
 * selected style (saved by the apply button, MeterStyleCallback) and takes the highlight from the
 * card selected before it.
 */
public final class StyleClickListener implements View.OnClickListener {
    public final MeterStyleActivity activity;
    public final View card;
    public final int index;

    public StyleClickListener(MeterStyleActivity activity, View card, int index) {
        this.activity = activity;
        this.card = card;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        View previous = activity.selectedView;
        if (previous != null) {
            // Clearing the old background first keeps a single highlight. Clicking the selected
            // card again clears it and sets it again, so it stays highlighted.
            previous.setBackground(null);
        }
        card.setBackgroundResource(R.drawable.meter_face_selected);
        activity.selectedView = card;
        activity.selectedStyle = index;
    }
}
