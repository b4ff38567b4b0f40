/*
 * A feedback screen. onCreate inflates the layout, checks each required view, builds the binding
 * and attaches listeners to the back button, the four issue check boxes and the submit button. The
 * check box listeners get modes 0 to 3, and both buttons use FeedBackSubmitListener with modes 0
 * and 1, so the listener classes decide what each control does. sendFeedbackEmail opens a chooser
 * for an email draft, onReady closes the screen, and onDestroy empties the selected-issue list.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import app.listeners.BaseAdActivity;
import app.listeners.FeedBackCheckListener;
import app.listeners.FeedBackSubmitListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.talvovan.fast.speed.test.meter.dph.R;

import feedback.ActivityFeedBackBinding;

import app.network.AppUtil;

import java.util.ArrayList;


public class FeedBackActivity extends BaseAdActivity {
    /**
     * Mode given to the back button's listener and to the first check box's listener.
     */
    public static final int DEFAULT_MODE = 0;
    public ActivityFeedBackBinding binding;
    /**
     * This buffer and the list below are created empty in onCreate, so both are null until the
     * layout is bound.
     */
    public StringBuffer feedbackText;
    public ArrayList selectedIssues;
    public Boolean feedbackSent = Boolean.FALSE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_feed_back, null, false);
        // Id of the view checked last, reported if it is missing
        int missingId = R.id.backButton;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            // Each missingId update comes just before its lookup, so the throw at the end names
            // the first absent view. For example, if chkOthers is missing, missingId is already
            // R.id.chkOthers when that lookup returns null.
            missingId = R.id.chkUnableToTest;
            CheckBox unableToTestBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.chkUnableToTest);
            if (unableToTestBox != null) {
                missingId = R.id.chkSpeedNotOkay;
                CheckBox speedNotOkayBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.chkSpeedNotOkay);
                if (speedNotOkayBox != null) {
                    missingId = R.id.chkOthers;
                    CheckBox othersBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.chkOthers);
                    if (othersBox != null) {
                        missingId = R.id.chkUnstableTest;
                        CheckBox unstableTestBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.chkUnstableTest);
                        if (unstableTestBox != null) {
                            missingId = R.id.checkboxContainer;
                            // The container and toolbar are only checked for presence; the binding
                            // does not keep them.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.checkboxContainer) != null) {
                                missingId = R.id.feedbackInput;
                                EditText feedbackInput = (EditText) ViewBindings.findChildViewById(view, R.id.feedbackInput);
                                if (feedbackInput != null) {
                                    missingId = R.id.submitButton;
                                    AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.submitButton);
                                    if (submitButton != null) {
                                        missingId = R.id.toolbar;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                            // The layout's root must be a RelativeLayout, or this
                                            // cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            this.binding = new ActivityFeedBackBinding(root, backButton, unableToTestBox, speedNotOkayBox,
                                                    othersBox, unstableTestBox, feedbackInput, submitButton);
                                            this.setContentView(root);
                                            AppUtil.logFirebaseEvent(this, "FeedBackActivityLaunch");
                                            this.binding.feedbackInput.setVisibility(View.GONE);
                                            this.selectedIssues = new ArrayList();
                                            this.feedbackText = new StringBuffer();
                                            // The back and submit buttons share one listener class
                                            // and are told apart only by mode 0 versus 1.
                                            this.binding.btnBack.setOnClickListener(new FeedBackSubmitListener(this, DEFAULT_MODE));
                                            this.binding.chkUnableToTest.setOnCheckedChangeListener(new FeedBackCheckListener(this, DEFAULT_MODE));
                                            this.binding.chkSpeedNotOkay.setOnCheckedChangeListener(new FeedBackCheckListener(this, 1));
                                            this.binding.chkOthers.setOnCheckedChangeListener(new FeedBackCheckListener(this, 2));
                                            this.binding.chkUnstableTest.setOnCheckedChangeListener(new FeedBackCheckListener(this, 3));
                                            this.binding.submit.setOnClickListener(new FeedBackSubmitListener(this, 1));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of missingId makes the
        // message identify the absent view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Builds a mailto URI whose subject carries the app name, a fixed version label, the SDK
     * level, the manufacturer and the model, and whose body is feedbackBody. Both parts go through
     * Uri.encode, so spaces, newlines and ampersands cannot break the query. ACTION_SENDTO with a
     * mailto URI limits the chooser to apps that handle mail.
     */
    public final void sendFeedbackEmail(String feedbackBody) {

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + "feedback@mail.example" + "?subject=" + Uri.encode("Feedback: " + this.getString(R.string.app_name) + " \nApp Version- 82 \nOS Version- " + Build.VERSION.SDK_INT + "\nDevice Model-" + Build.MANUFACTURER + " " + Build.MODEL) + "&body=" + Uri.encode(feedbackBody)));
            // If building the intent or starting the chooser throws, the catch below swallows the
            // exception and the user sees no message.
            this.startActivity(Intent.createChooser(emailIntent, "Send email"));
        } catch (Exception ignore) {

        }

    }


    @Override
    public final void onReady() {
        // Ends this screen whenever the base activity calls onReady.
        this.finish();
    }

    @Override
    public final void onDestroy() {
        ArrayList issues = this.selectedIssues;
        // The size check skips clearing a list that is already empty. A null list, as when
        // onCreate threw before creating it, is left alone.
        if (issues != null && issues.size() > 0) {
            this.selectedIssues.clear();
        }

        super.onDestroy();
    }


}
