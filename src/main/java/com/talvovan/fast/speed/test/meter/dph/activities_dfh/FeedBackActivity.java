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

import feedback.ActivityFeedBackBinding;

import app.network.AppUtil;

import java.util.ArrayList;

import util.NotificationHelper;

/**
 * The layout root must be a RelativeLayout, and every view looked up in onCreate must exist or the
 * activity fails to open.
 */
public class FeedBackActivity extends BaseAdActivity {
    public static final int DEFAULT_MODE = 0;
    public ActivityFeedBackBinding binding;
    public StringBuffer feedbackText;
    public ArrayList selectedIssues;
    public Boolean feedbackSent = Boolean.FALSE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558428, null, false);
        // Id of the view checked last, reported if it is missing
        int missingId = 2131361954;
        ImageView backButton = (ImageView) NotificationHelper.findChildViewById(view, 2131361954);
        if (backButton != null) {
            missingId = 2131362017;
            CheckBox unableToTestBox = (CheckBox) NotificationHelper.findChildViewById(view, 2131362017);
            if (unableToTestBox != null) {
                missingId = 2131362018;
                CheckBox speedNotOkayBox = (CheckBox) NotificationHelper.findChildViewById(view, 2131362018);
                if (speedNotOkayBox != null) {
                    missingId = 2131362019;
                    CheckBox othersBox = (CheckBox) NotificationHelper.findChildViewById(view, 2131362019);
                    if (othersBox != null) {
                        missingId = 2131362020;
                        CheckBox unstableTestBox = (CheckBox) NotificationHelper.findChildViewById(view, 2131362020);
                        if (unstableTestBox != null) {
                            missingId = 2131362021;
                            if ((LinearLayout) NotificationHelper.findChildViewById(view, 2131362021) != null) {
                                missingId = 2131362142;
                                EditText feedbackInput = (EditText) NotificationHelper.findChildViewById(view, 2131362142);
                                if (feedbackInput != null) {
                                    missingId = 2131362629;
                                    AppCompatButton submitButton = (AppCompatButton) NotificationHelper.findChildViewById(view, 2131362629);
                                    if (submitButton != null) {
                                        missingId = 2131362695;
                                        if ((RelativeLayout) NotificationHelper.findChildViewById(view, 2131362695) != null) {
                                            RelativeLayout root = (RelativeLayout) view;
                                            this.binding = new ActivityFeedBackBinding(root, backButton, unableToTestBox, speedNotOkayBox,
                                                    othersBox, unstableTestBox, feedbackInput, submitButton);
                                            this.setContentView(root);
                                            AppUtil.logFirebaseEvent(this, "FeedBackActivityLaunch");
                                            ((EditText) this.binding.feedbackInput).setVisibility(View.GONE);
                                            // Both holders start empty here and are null before
                                            // onCreate.
                                            this.selectedIssues = new ArrayList();
                                            this.feedbackText = new StringBuffer();
                                            ((ImageView) this.binding.btnBack).setOnClickListener(new FeedBackSubmitListener(this, DEFAULT_MODE));
                                            ((CheckBox) this.binding.chkUnableToTest).setOnCheckedChangeListener(new FeedBackCheckListener(this, DEFAULT_MODE));
                                            ((CheckBox) this.binding.chkSpeedNotOkay).setOnCheckedChangeListener(new FeedBackCheckListener(this, 1));
                                            ((CheckBox) this.binding.chkOthers).setOnCheckedChangeListener(new FeedBackCheckListener(this, 2));
                                            ((CheckBox) this.binding.chkUnstableTest).setOnCheckedChangeListener(new FeedBackCheckListener(this, 3));
                                            ((AppCompatButton) this.binding.submit).setOnClickListener(new FeedBackSubmitListener(this, 1));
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Subject and body are encoded separately, so newlines, spaces or '&' in the text cannot break
     * the mailto query. Any failure, such as having no mail app, is swallowed and nothing is
     * shown.
     */
    public final void sendFeedbackEmail(String feedbackBody) {

        try {
            Intent emailIntent = new Intent("android.intent.action.SENDTO");
            // The subject carries the SDK level and the maker and model of the device.
            emailIntent.setData(Uri.parse("mailto:" + "feedback@mail.example" + "?subject=" + Uri.encode("Feedback: " + this.getString(2131951663) + " \nApp Version- 82 \nOS Version- " + Build.VERSION.SDK_INT + "\nDevice Model-" + Build.MANUFACTURER + " " + Build.MODEL) + "&body=" + Uri.encode(feedbackBody)));
            this.startActivity(Intent.createChooser(emailIntent, "Send email"));
        } catch (Exception ignore) {

        }

    }


    @Override
    public final void onReady() {
        this.finish();
    }

    @Override
    public final void onDestroy() {
        ArrayList issues = this.selectedIssues;
        // Clearing only happens when there is something to clear; a null list is left as it is.
        if (issues != null && issues.size() > 0) {
            this.selectedIssues.clear();
        }

        super.onDestroy();
    }


}
