/*
 * Hosts the feedback fragment in a bare FragmentActivity and clicks its controls through the
 * fragment's binding. With nothing chosen, OK only shows a toast. With topics and text chosen, OK
 * starts a chooser that wraps a mailto SENDTO Intent, and the test decodes that Intent's body and
 * compares it. The last checks read the backgrounds the topic clicks left.
 */
package com.talvovan.fast.speed.test.meter.dph.otherversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.FeedbackFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import start.StartApp;

/** The other version's feedback (a fragment, shown here in a plain host activity): its topics, its text and the e-mail it sends. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
    }

    /**
     * commitNow adds the fragment to the host's content view synchronously, so its view and
     * binding exist when this returns; idling then runs whatever its creation posted.
     */
    static FeedbackFragment show(FragmentActivity host) {
        FeedbackFragment feedback = new FeedbackFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feedback).commitNow();
        ShadowLooper.idleMainLooper();
        return feedback;
    }

    @Test
    public void selectedTopicsAndTextGoIntoTheEmailNothingSelectedOnlyToasts() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackFragment feedback = show(host);
        // Nothing selected, no text: a toast, no e-mail.
        feedback.binding.okBtn.performClick();
        assertEquals(host.getString(R.string.please_select_at_least_one_option), ShadowToast.getTextOfLatestToast());
        // A null result means no activity was started, so no chooser was opened for the empty
        // form.
        assertNull(shadowOf(host).getNextStartedActivity());
        // Two topics, one of them picked twice (deselected again), and a text.
        feedback.binding.ivTop.performClick();
        feedback.binding.adsView.performClick();
        feedback.binding.variousView.performClick();
        feedback.binding.variousView.performClick();
        ((EditText) feedback.binding.feedbackEt).setText("  slow at night ");
        feedback.binding.okBtn.performClick();
        // The chooser carries the e-mail Intent in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        Uri uri = email.getData();
        assertEquals("mailto", uri.getScheme());
        // Takes everything after "&body=", which is 6 characters, and decodes it, so body must be
        // the last query parameter.
        String body = Uri.decode(uri.toString().substring(uri.toString().indexOf("&body=") + 6));
        // The body holds the chosen topics' strings one per line, followed by the text with its
        // surrounding spaces trimmed; the topic clicked twice is absent.
        assertEquals(host.getString(R.string.fb_topic_speed) + "\n" + host.getString(R.string.fb_topic_other) + "\nslow at night", body);
        // ivMenu ends with a ColorDrawable of colour 0, which is fully transparent, while
        // hardwareMenu keeps a background.
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) ((View) feedback.binding.ivMenu).getBackground()).getColor());
        assertTrue(feedback.binding.hardwareMenu.getBackground() != null);
    }
}
