/*
 * Builds the feedback screen from its layout by hand and wires its clicks. onCreateView finds
 * every required child view in a fixed order, throws naming the first one absent, and keeps the
 * found views in a FragmentFeedbackBinding stored in binding. onViewCreated reads that binding to
 * attach a ScreenClickListener to the fbBack text, one TopicClickListener per topic row and a
 * SubmitClickListener to the button, all given one LinkedHashSet of topic labels. onDestroyView
 * sets binding to null, so onCreateView must run again before onViewCreated can wire anything.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import clicks.SubmitClickListener;

import com.talvovan.fast.speed.test.meter.dph.R;

import databinding.FragmentFeedbackBinding;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import screens.TopicClickListener;

import speedup.ScreenClickListener;

/**
 * Feedback form: six topic rows, a text field and a submit button. Selected topics collect in
 * one shared ordered set.
 */
public final class FeedbackFragment extends Fragment {
    /**
     * Set only at the end of a successful onCreateView and cleared in onDestroyView, so it is null
     * before the first view, after each view is destroyed, and whenever the lookups threw.
     */
    public FragmentFeedbackBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kotlin's check throws at once if inflater is null, before any layout is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container without attaching; the caller adds the returned root.
        View root = inflater.inflate(R.layout.fragment_feedback, container, false);
        // id is updated before each lookup, so the exception names the first missing view.
        int id = R.id.fbBack;

        // Lookup order is fbBack, fbText, fbTextBox, fbRow1 to fbRow6, ssidText, fbTitle, then
        // fbTopic1 to fbTopic6; the first null skips all later lookups and falls through to the
        // throw at the end.
        TextView dataCellVal = ViewBindings.findChildViewById(root, R.id.fbBack);
        if (dataCellVal != null) {
            id = R.id.fbText;

            EditText feedbackEt = ViewBindings.findChildViewById(root, R.id.fbText);
            if (feedbackEt != null) {
                id = R.id.fbTextBox;
                // fbTextBox is only checked to exist; the found view is not kept or passed to the
                // binding, and fbTitle below is handled the same way.
                if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.fbTextBox) != null) {
                    id = R.id.fbRow1;
                    RelativeLayout ivTop = ViewBindings.findChildViewById(root, R.id.fbRow1);
                    if (ivTop != null) {

                        id = R.id.fbRow2;
                        // This lookup passes id rather than the constant, which holds the same
                        // value just assigned, so the result does not differ from the other rows.
                        RelativeLayout variousView = ViewBindings.findChildViewById(root, id);
                        if (variousView != null) {
                            id = R.id.fbRow3;
                            RelativeLayout customerSupportView = ViewBindings.findChildViewById(root, R.id.fbRow3);
                            if (customerSupportView != null) {
                                id = R.id.fbRow4;
                                RelativeLayout othersView = ViewBindings.findChildViewById(root, id);
                                if (othersView != null) {
                                    id = R.id.fbRow5;
                                    RelativeLayout advanceFeaturesView = ViewBindings.findChildViewById(root, id);
                                    if (advanceFeaturesView != null) {
                                        id = R.id.fbRow6;
                                        RelativeLayout adsView = ViewBindings.findChildViewById(root, R.id.fbRow6);
                                        if (adsView != null) {
                                            id = R.id.ssidText;
                                            // The Button under R.id.ssidText becomes okBtn, the
                                            // view that gets the submit listener; if that id names
                                            // a view that is not a Button, this assignment throws
                                            // ClassCastException.
                                            Button okBtn = ViewBindings.findChildViewById(root, R.id.ssidText);
                                            if (okBtn != null) {
                                                id = R.id.fbTitle;

                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.fbTitle) != null) {
                                                    id = R.id.fbTopic1;

                                                    // Topic labels fbTopic1 to fbTopic6 are paired by
                                                    // position with rows fbRow1 to fbRow6 in
                                                    // onViewCreated, so reordering one list without the
                                                    // other gives a row another row's label.
                                                    TextView hardwareMenu = ViewBindings.findChildViewById(root, id);
                                                    if (hardwareMenu != null) {
                                                        id = R.id.fbTopic2;

                                                        TextView ivMenu = ViewBindings.findChildViewById(root, id);
                                                        if (ivMenu != null) {
                                                            id = R.id.fbTopic3;

                                                            TextView variousMenu = ViewBindings.findChildViewById(root, id);
                                                            if (variousMenu != null) {
                                                                id = R.id.fbTopic4;

                                                                TextView customerSupportMenu = ViewBindings.findChildViewById(root, id);
                                                                if (customerSupportMenu != null) {
                                                                    id = R.id.fbTopic5;
                                                                    TextView othersMenu = ViewBindings.findChildViewById(root, id);
                                                                    if (othersMenu != null) {
                                                                        id = R.id.fbTopic6;

                                                                        TextView advancedFeaturesMenu = ViewBindings.findChildViewById(root, id);
                                                                        if (advancedFeaturesMenu != null) {
                                                                            // The layout root must be a LinearLayout, or this
                                                                            // cast throws.
                                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                                            // Arguments are positional: swapping two views of
                                                                            // the same type compiles but binds each to the
                                                                            // other's field. fbTextBox and fbTitle, found above,
                                                                            // are not passed.
                                                                            FragmentFeedbackBinding binding = new FragmentFeedbackBinding(rootLayout,
                                                                                    dataCellVal, feedbackEt, ivTop, variousView, customerSupportView, othersView, advanceFeaturesView, adsView, okBtn, hardwareMenu, ivMenu, variousMenu, customerSupportMenu, othersMenu, advancedFeaturesMenu);

                                                                            this.binding = binding;

                                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                            return rootLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, with id holding that view's id. Example: if
        // fbRow3 is absent, fbBack to fbRow2 were found and id was set to R.id.fbRow3 just before
        // the failed lookup. The message then ends with that id's full package:id/name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is cleared here, after super.onDestroyView(). onViewCreated then does nothing if
        // it runs with binding null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Kotlin's check throws if view is null; the parameter is not used after it, since every
        // view comes from the binding built in onCreateView.
        Intrinsics.checkNotNullParameter(view, "view");

        // One local copy serves all later reads, so every listener below is wired from the same
        // binding instance.
        FragmentFeedbackBinding binding = this.binding;
        if (binding != null) {

            // Each entry holds a clickable row, a text view and a topic label from string
            // resources. The six are handed to TopicClickListener in this order.
            Triple topic1 = new Triple((RelativeLayout) binding.ivTop, (TextView) binding.hardwareMenu, getString(R.string.fb_topic_speed));
            Triple topic2 = new Triple((RelativeLayout) binding.variousView, (TextView) binding.ivMenu, getString(R.string.fb_topic_wifi));
            Triple topic3 = new Triple((RelativeLayout) binding.customerSupportView, (TextView) binding.variousMenu, getString(R.string.fb_topic_devices));
            Triple topic4 = new Triple((RelativeLayout) binding.othersView, (TextView) binding.customerSupportMenu, getString(R.string.fb_topic_results));
            Triple topic5 = new Triple((RelativeLayout) binding.advanceFeaturesView, (TextView) binding.othersMenu, getString(R.string.fb_topic_ads));
            Triple topic6 = new Triple((RelativeLayout) binding.adsView, (TextView) binding.advancedFeaturesMenu, getString(R.string.fb_topic_other));
            // listOf keeps the array order, so rows are wired from fbRow1 to fbRow6, each once.
            Iterable items = CollectionsKt.listOf(new Triple[]{topic1, topic2, topic3, topic4, topic5, topic6});

            // Built with the number 1 and this fragment, and attached to the fbBack text view held
            // in dataCellVal.
            ScreenClickListener onClickListener = new ScreenClickListener(1, this);
            ((TextView) binding.dataCellVal).setOnClickListener(onClickListener);

            // One set is shared by all row listeners and the submit listener, so submit sees
            // exactly the topics the rows changed. LinkedHashSet keeps selection order and holds
            // each topic once.
            final LinkedHashSet<String> selectedTopics = new LinkedHashSet<>();

            // Both colours are resolved once, before the loop, not once per row.
            int selectBackgroundColor = this.requireContext().getColor(R.color.fb_topic_selected);
            // requireContext throws if the fragment has no context, and getColor throws if a
            // colour resource is absent; either stops all wiring below.
            int deSelectTextColor = this.requireContext().getColor(R.color.fb_topic_text);

            // The raw Iterator and Triple types push type checks to the casts below, so a Triple
            // holding a wrong type throws ClassCastException there, not when it is built.
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {

                Triple entry = (Triple) iterator.next();

                // The first component is the row that receives the click listener; the second is
                // the TextView passed to that row's listener.
                RelativeLayout itemView = (RelativeLayout) entry.getFirst();
                TextView textView = (TextView) entry.getSecond();

                Object third = entry.getThird();
                // The third component must be a non-null String, or this check or the cast below
                // fails.
                Intrinsics.checkNotNullExpressionValue(third, "component3(...)");
                String item = (String) third;

                // Every row gets a new listener carrying its own label and TextView, while the two
                // colours are the same for all six.
                itemView.setOnClickListener(new TopicClickListener(selectedTopics, item, textView, deSelectTextColor, selectBackgroundColor));
            }

            // Built after the loop with the number 3, this fragment and the same selectedTopics,
            // then attached to the Button held in okBtn.
            SubmitClickListener btnOnClickListener = new SubmitClickListener(3, this, selectedTopics);
            ((Button) binding.okBtn).setOnClickListener(btnOnClickListener);
        }

    }

}
