/*
 * One listener class serves three buttons of the result screen, chosen by the kind passed at
 * construction. It reads the screen's binding to build a share text, and it restarts the main
 * screen for a new test.
 */
package result;

import android.content.Intent;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.TestResultActivity;

import databinding.TestResultBinding;

/** Clicks of the test result screen's bar: 0 home (back as the back key does), 1 share the result, 2 start a new test. */
public final class ActivityClickListener implements View.OnClickListener {
    public final TestResultActivity activity;
    public final int kind;

    public ActivityClickListener(TestResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 and 1 takes the new-test path.
        switch (kind) {
            case 0:
                activity.handleBackPressed();
                return;
            case 1:
                TestResultBinding binding = activity.binding;
                // Built from the labels' current texts, for example "Ping 20 ms, Download 50.1
                // Mbps, Upload 10.2 Mbps"; each unit comes from its own label.
                String text = "Ping " + binding.pingText.getText() + " ms, Download " + binding.downloadValue.getText() + " "
                        + binding.downloadUnit.getText() + ", Upload " + binding.uploadValue.getText() + " " + binding.uploadUnit.getText();
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                // A chooser with no title makes the user pick the sharing app each time.
                activity.startActivity(Intent.createChooser(send, null));
                return;
            default:
                startNewTest(activity);
        }
    }

    /** The speed test lives on the main screen's first page. */
    public static void startNewTest(TestResultActivity activity) {
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish
        // also closes this screen.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
