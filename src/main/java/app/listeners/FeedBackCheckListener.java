/*
 * Handles the feedback screen's check boxes. Kinds 0 to 2 each add or remove one fixed issue
 * string in the activity's selectedIssues. Any other kind switches the free-text box for other
 * issues on or off and records that choice in feedbackSent, which the submit handler reads.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.FeedBackActivity;

public final class FeedBackCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedBackActivity activity;
    public final int kind;

    public FeedBackCheckListener(FeedBackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each string is fetched with getString on both add and remove, so unchecking a box
        // removes the same text that checking it added.
        switch (this.kind) {
            case 0:
                if (isChecked) {
                    activity.selectedIssues.add(activity.getString(R.string.cant_download_videoimages_use_download_manager_for_downloads));
                    return;
                } else {
                    activity.selectedIssues.remove(activity.getString(R.string.cant_download_videoimages_use_download_manager_for_downloads));
                    return;
                }
            case 1:
                if (isChecked) {
                    activity.selectedIssues.add(activity.getString(R.string.can_t_access_whois_device));
                    return;
                } else {
                    activity.selectedIssues.remove(activity.getString(R.string.can_t_access_whois_device));
                    return;
                }
            case 2:
                if (isChecked) {
                    activity.selectedIssues.add(activity.getString(R.string.connception_drops_frequently_restart_wifi_for_connectivity));
                    return;
                } else {
                    activity.selectedIssues.remove(activity.getString(R.string.connception_drops_frequently_restart_wifi_for_connectivity));
                    return;
                }
            // Unchecking hides and disables the box and drops any entry equal to its current text
            // from selectedIssues. The typed text itself stays in the box.
            default:
                activity.feedbackSent = isChecked;
                if (isChecked) {
                    activity.binding.feedbackInput.setVisibility(View.VISIBLE);
                    activity.binding.feedbackInput.setEnabled(true);
                } else {
                    activity.binding.feedbackInput.setVisibility(View.GONE);
                    activity.selectedIssues.remove(activity.binding.feedbackInput.getText().toString());
                    activity.binding.feedbackInput.setEnabled(false);
                }
                Log.d("cvv", "onCreate: " + activity.selectedIssues);
                return;
        }
    }

}
