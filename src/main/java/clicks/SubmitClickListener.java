/*
 * Builds a feedback e-mail when submit is tapped. The fragment's feedback text is read and
 * trimmed. Each topic becomes one line of the body, with the text after them, and the e-mail is
 * offered through a chooser of mail apps. The fragment must be a FeedbackFragment whose binding is
 * set.
 */
package clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.FeedbackFragment;

import java.util.LinkedHashSet;

import util.ToastUtil;

/** Submit of the other version's feedback (kind 3): the selected topics and the text go into an e-mail; with neither,
 * a toast asks for a topic and nothing is sent. */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    /**
     * A LinkedHashSet keeps topics unique and in insertion order, which is the order of the body's
     * lines.
     */
    public final LinkedHashSet<String> topics;

    public SubmitClickListener(int kind, Fragment fragment, LinkedHashSet<String> topics) {
        this.kind = kind;
        this.fragment = fragment;
        this.topics = topics;
    }

    @Override
    public final void onClick(View view) {
        // Casts the fragment to FeedbackFragment and feedbackEt to EditText; other types throw
        // ClassCastException. Trimming makes text of only spaces count as empty.
        String text = ((EditText) ((FeedbackFragment) fragment).binding.feedbackEt).getText().toString().trim();
        // Only when both are empty is nothing sent. Topics without text, or text without topics,
        // still go through.
        if (topics.isEmpty() && text.isEmpty()) {
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.please_select_at_least_one_option));
            return;
        }
        StringBuilder body = new StringBuilder();
        for (String topic : topics) {
            // Example: topics A and B with text hi give the body A, B, hi on three lines. With no
            // text the body ends in a newline after B.
            body.append(topic).append("\n");
        }
        body.append(text);
        // The same address and subject as the main version's feedback screen.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        // Subject and body are each passed through Uri.encode, so spaces and newlines survive
        // inside the mailto URI. The subject carries the app name, the SDK level, the manufacturer
        // and the model.
        email.setData(Uri.parse("mailto:" + "feedback@mail.example" + "?subject=" + Uri.encode("Feedback: "
                + fragment.getString(R.string.app_name) + " \nOS Version- " + Build.VERSION.SDK_INT + "\nDevice Model-"
                + Build.MANUFACTURER + " " + Build.MODEL) + "&body=" + Uri.encode(body.toString())));
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail.
        fragment.startActivity(Intent.createChooser(email, "Send email"));
    }
}
