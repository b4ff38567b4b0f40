package com.talvovan.fast.speed.test.meter.dph.presentation;

import android.app.Activity;
import android.content.Context;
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
 * Feedback screen: six topic rows, a text field and a submit button. Selected topics collect in
 * one shared ordered set.
 */
public final class FeedbackActivity extends Fragment {
    public FragmentFeedbackBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container without attaching; the caller adds the returned root.
        View root = inflater.inflate(R.layout.fragment_feedback, container, false);
        // id is updated before each lookup, so the exception names the first missing view.
        int id = 2131362013;

        TextView dataCellVal = (TextView) ViewBindings.findChildViewById(root, 2131362013);
        if (dataCellVal != null) {
            id = 2131362207;

            EditText feedbackEt = (EditText) ViewBindings.findChildViewById(root, 2131362207);
            if (feedbackEt != null) {
                id = 2131362208;
                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131362208) != null) {
                    id = 2131362377;
                    RelativeLayout ivTop = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362377);
                    if (ivTop != null) {

                        id = 2131362378;
                        RelativeLayout variousView = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                        if (variousView != null) {
                            id = 2131362379;
                            RelativeLayout customerSupportView = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362379);
                            if (customerSupportView != null) {
                                id = 2131362380;
                                RelativeLayout othersView = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                if (othersView != null) {
                                    id = 2131362381;
                                    RelativeLayout advanceFeaturesView = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                    if (advanceFeaturesView != null) {
                                        id = 2131362382;
                                        RelativeLayout adsView = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362382);
                                        if (adsView != null) {
                                            id = 2131362768;
                                            Button okBtn = (Button) ViewBindings.findChildViewById(root, 2131362768);
                                            if (okBtn != null) {
                                                id = 2131362835;

                                                if ((TextView) ViewBindings.findChildViewById(root, 2131362835) != null) {
                                                    id = 2131362940;

                                                    TextView hardwareMenu = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (hardwareMenu != null) {
                                                        id = 2131362941;

                                                        TextView ivMenu = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (ivMenu != null) {
                                                            id = 2131362942;

                                                            TextView variousMenu = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (variousMenu != null) {
                                                                id = 2131362943;

                                                                TextView customerSupportMenu = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (customerSupportMenu != null) {
                                                                    id = 2131362944;
                                                                    TextView othersMenu = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (othersMenu != null) {
                                                                        id = 2131362945;

                                                                        TextView advancedFeaturesMenu = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (advancedFeaturesMenu != null) {
                                                                            // The layout root must be a LinearLayout, or this
                                                                            // cast throws.
                                                                            LinearLayout rootLayout = (LinearLayout) root;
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

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is cleared here, after super.L(). T then does nothing if it runs with binding
        // null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        FragmentFeedbackBinding binding = this.binding;
        if (binding != null) {

            // Each entry holds a clickable row, a text view and a topic label from string
            // resources. The six are handed to TopicClickListener in this order.
            Triple m11 = new Triple((RelativeLayout) binding.ivTop, (TextView) binding.hardwareMenu, getString(R.string.fb_topic_speed));
            Triple m12 = new Triple((RelativeLayout) binding.variousView, (TextView) binding.ivMenu, getString(R.string.fb_topic_wifi));
            Triple m13 = new Triple((RelativeLayout) binding.customerSupportView, (TextView) binding.variousMenu, getString(R.string.fb_topic_devices));
            Triple m14 = new Triple((RelativeLayout) binding.othersView, (TextView) binding.customerSupportMenu, getString(R.string.fb_topic_results));
            Triple m15 = new Triple((RelativeLayout) binding.advanceFeaturesView, (TextView) binding.othersMenu, getString(R.string.fb_topic_ads));
            Triple m16 = new Triple((RelativeLayout) binding.adsView, (TextView) binding.advancedFeaturesMenu, getString(R.string.fb_topic_other));
            Iterable items = CollectionsKt.listOf(new Triple[]{m11, m12, m13, m14, m15, m16});

            ScreenClickListener onClickListener = new ScreenClickListener(1, this);
            ((TextView) binding.dataCellVal).setOnClickListener(onClickListener);

            // One set is shared by all row listeners and the submit listener, so submit sees
            // exactly the topics the rows changed. LinkedHashSet keeps selection order and holds
            // each topic once.
            final LinkedHashSet<String> myMapSet = new LinkedHashSet<>();

            // Both colours are resolved once, before the loop, not once per row.
            int selectBackgroundColor = this.requireContext().getColor(2131099697);
            int deSelectTextColor = this.requireContext().getColor(2131100487);

            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {

                Triple entry = (Triple) iterator.next();

                RelativeLayout itemView = (RelativeLayout) entry.getFirst();
                TextView textView = (TextView) entry.getSecond();

                Object third = entry.getThird();
                // The third component must be a non-null String, or this check or the cast below
                // fails.
                Intrinsics.checkNotNullExpressionValue(third, "component3(...)");
                String item = (String) third;

                itemView.setOnClickListener(new TopicClickListener(myMapSet, item, textView, deSelectTextColor, selectBackgroundColor));
            }

            SubmitClickListener btnOnClickListener = new SubmitClickListener(3, this, myMapSet);
            ((Button) binding.okBtn).setOnClickListener(btnOnClickListener);
        }

    }

}
