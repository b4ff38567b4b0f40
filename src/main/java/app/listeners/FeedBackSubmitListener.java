/*
 * Click handler for the feedback screen. Kind 0 closes the screen. Any other kind checks the
 * selection, joins it into the activity's feedbackText one entry per line, sends it through
 * sendFeedbackEmail and closes the screen.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.FeedBackActivity;

import util.ToastUtil;

import java.util.Iterator;

public final class FeedBackSubmitListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final int kind;

    public FeedBackSubmitListener(FeedBackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                // With the other-issues box on, blank or whitespace-only text shows a prompt and
                // leaves the screen open. Otherwise the label and the typed text are added after
                // the checked issues.
                if (activity.feedbackSent) {
                    if (activity.binding.feedbackInput.getText().toString().trim().isEmpty()) {
                        ToastUtil.show(activity, activity.getString(R.string.please_provide_additional_details));
                    } else {
                        activity.selectedIssues.add("Other Issues: ");
                        activity.selectedIssues.add(activity.binding.feedbackInput.getText().toString());
                        // Each entry is followed by a newline, so entries A and B give "A\nB\n".
                        // The text is appended to whatever feedbackText already holds.
                        Iterator it = activity.selectedIssues.iterator();
                        while (it.hasNext()) {
                            String text = (String) it.next();
                            activity.feedbackText.append(text).append("\n");
                        }
                        Log.d("zzz", "onClick: " + activity.feedbackText);
                        activity.sendFeedbackEmail(activity.feedbackText.toString());
                        activity.finish();
                    }
                } else {
                    // With the box off, a null or empty selection shows a prompt and the screen
                    // stays open.
                    if (activity.selectedIssues == null || activity.selectedIssues.size() <= 0) {
                        ToastUtil.show(activity.context, activity.getString(R.string.please_select_at_least_one_option));
                    } else {
                        Iterator it = activity.selectedIssues.iterator();
                        while (it.hasNext()) {
                            String text = (String) it.next();
                            activity.feedbackText.append(text).append("\n");
                        }
                        activity.sendFeedbackEmail(activity.feedbackText.toString());
                        activity.finish();
                    }
                    Log.d("zzz", "onClick: null " + activity.feedbackText);
                    Log.d("zzz", "onClick: " + activity.selectedIssues);
                }
                return;
        }
    }
}
