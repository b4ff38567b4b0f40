/*
 * Gathers twenty-one views of the test result screen under a ConstraintLayout root; the
 * constructor sets them once and the screen's code then reads them. It does not implement
 * ViewBinding and has no getRoot, so callers use the root field directly. No view is looked up or
 * checked here.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the other version's test result screen (layout activity_test_result), in TestResultActivity's order. */
public final class TestResultBinding {
    public final ConstraintLayout root;
    public final Button startTestButton;
    public final ImageView homeButton;
    public final ImageView shareButton;
    /**
     * The value and its unit are separate TextViews, so a number and its unit are set
     * independently; the upload pair works the same way.
     */
    public final TextView downloadValue;
    public final TextView downloadUnit;
    public final TextView externalIpText;
    public final TextView frequencyText;
    public final TextView bandwidthText;
    public final TextView ipText;
    public final TextView ispText;
    public final TextView jitterText;
    public final LinearLayout adContainer;
    public final TextView nameText;
    public final TextView onlineDevicesText;
    public final TextView pingText;
    public final LinearLayout detailsLayout;
    public final ImageView retestButton;
    public final TextView networkSignalText;
    public final Button doneButton;
    public final TextView uploadValue;
    public final TextView uploadUnit;

    /**
     * Runs of same-typed parameters accept each other's arguments: the two ImageView buttons, the
     * many TextView values and the two LinearLayouts. An argument order that differs from the
     * fields compiles yet shows, for instance, the upload value in downloadValue. Nothing is
     * null-checked, so a view that was not found is stored as null and fails only when it is first
     * used.
     */
    public TestResultBinding(ConstraintLayout root, Button startTestButton, ImageView homeButton, ImageView shareButton,
            TextView downloadValue, TextView downloadUnit, TextView externalIpText, TextView frequencyText,
            TextView bandwidthText, TextView ipText, TextView ispText, TextView jitterText, LinearLayout adContainer,
            TextView nameText, TextView onlineDevicesText, TextView pingText, LinearLayout detailsLayout,
            ImageView retestButton, TextView networkSignalText, Button doneButton, TextView uploadValue,
            TextView uploadUnit) {
        this.root = root;
        this.startTestButton = startTestButton;
        this.homeButton = homeButton;
        this.shareButton = shareButton;
        this.downloadValue = downloadValue;
        this.downloadUnit = downloadUnit;
        this.externalIpText = externalIpText;
        this.frequencyText = frequencyText;
        this.bandwidthText = bandwidthText;
        this.ipText = ipText;
        this.ispText = ispText;
        this.jitterText = jitterText;
        this.adContainer = adContainer;
        this.nameText = nameText;
        this.onlineDevicesText = onlineDevicesText;
        this.pingText = pingText;
        this.detailsLayout = detailsLayout;
        this.retestButton = retestButton;
        this.networkSignalText = networkSignalText;
        this.doneButton = doneButton;
        this.uploadValue = uploadValue;
        this.uploadUnit = uploadUnit;
    }
}
