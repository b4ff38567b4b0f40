/*
 * Toggles one topic in a set shared by all topic rows, so the set holds the highlighted topics in
 * the order they were clicked.
 */
package screens;

import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;

/** A feedback topic row: a click selects its topic (highlighted) or, when selected, deselects it. */
public final class TopicClickListener implements View.OnClickListener {
    public final LinkedHashSet<String> selected;
    public final String topic;
    public final TextView label;
    public final int deSelectTextColor;
    public final int selectBackgroundColor;

    public TopicClickListener(LinkedHashSet<String> selected, String topic, TextView label, int deSelectTextColor, int selectBackgroundColor) {
        this.selected = selected;
        this.topic = topic;
        this.label = label;
        this.deSelectTextColor = deSelectTextColor;
        this.selectBackgroundColor = selectBackgroundColor;
    }

    @Override
    public final void onClick(View view) {
        // remove returns true only when the topic was present, so one call both tests the
        // selection and deselects.
        if (selected.remove(topic)) {
            // Colour 0 is fully transparent, which clears the highlight.
            label.setBackgroundColor(0);
            label.setTextColor(deSelectTextColor);
        } else {
            // Selecting leaves the text colour unchanged; only deselecting sets it.
            selected.add(topic);
            label.setBackgroundColor(selectBackgroundColor);
        }
    }
}
