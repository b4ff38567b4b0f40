package com.talvovan.fast.speed.test.meter.dph.presentation;

import E7.i_2;

import F4.u0_2;

import I3.k;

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

import androidx.lifecycle.g0_2;

import clicks.SubmitClickListener;

import com.google.android.gms.internal.play_billing.z_2;

import databinding.FeedbackBinding;

import java.util.Iterator;
import java.util.LinkedHashSet;

import k7.f_2;

import m7.b_2;

import q7.l_2;
import q7.x_2;

import screens.FeedbackActivityInjector;
import screens.TopicClickListener;

import speedup.ScreenClickListener;

/**
 * Feedback screen: six topic rows, a text field and a submit button. Selected topics collect in
 * one shared ordered set.
 */
public final class FeedbackActivity extends k implements b_2 {
    public k7.k componentContext;
    public boolean contextInitialized;
    /**
     * volatile together with the lock below lets c() build componentManager once without locking
     * on every call.
     */
    public volatile f_2 componentManager;
    public FeedbackBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once. contextInitialized records x_2.o's result for the context
     * present at that moment.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.s();
            componentContext = new k7.k(context, this);
            contextInitialized = x_2.o(super.s());
        }
    }

    @Override
    public final void G(Activity activity) {
        Z = true;
        k7.k wrappedContext = this.componentContext;
        // Fails when a wrapper already exists and was created for a different activity than the
        // one now passed in.
        p4.b_2.d(
                wrappedContext == null || f_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initContextWrapper();
        // G and H share this flag, so whichever runs first does the injector lookup and the other
        // skips it.
        if (!this.injected) {
            this.injected = true;
            ((FeedbackActivityInjector) this.c()).getClass();
        }

    }

    @Override
    public final void H(j.f_2 context) {
        super.H(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FeedbackActivityInjector) this.c()).getClass();
        }

    }

    @Override
    public final Context s() {
        // Returns null only when the superclass has no context and the wrapper was never flagged.
        // Otherwise it always returns the wrapper, never super's context.
        if (super.s() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public final View J(LayoutInflater inflater, ViewGroup container) {
        i_2.e(inflater, "inflater");
        // Inflated against container without attaching; the caller adds the returned root.
        View root = inflater.inflate(2131558436, container, false);
        // id is updated before each lookup, so the exception names the first missing view.
        int id = 2131362013;

        TextView dataCellVal = (TextView) u0_2.j(root, 2131362013);
        if (dataCellVal != null) {
            id = 2131362207;

            EditText feedbackEt = (EditText) u0_2.j(root, 2131362207);
            if (feedbackEt != null) {
                id = 2131362208;
                if ((RelativeLayout) u0_2.j(root, 2131362208) != null) {
                    id = 2131362377;
                    RelativeLayout ivTop = (RelativeLayout) u0_2.j(root, 2131362377);
                    if (ivTop != null) {

                        id = 2131362378;
                        RelativeLayout variousView = (RelativeLayout) u0_2.j(root, id);
                        if (variousView != null) {
                            id = 2131362379;
                            RelativeLayout customerSupportView = (RelativeLayout) u0_2.j(root, 2131362379);
                            if (customerSupportView != null) {
                                id = 2131362380;
                                RelativeLayout othersView = (RelativeLayout) u0_2.j(root, id);
                                if (othersView != null) {
                                    id = 2131362381;
                                    RelativeLayout advanceFeaturesView = (RelativeLayout) u0_2.j(root, id);
                                    if (advanceFeaturesView != null) {
                                        id = 2131362382;
                                        RelativeLayout adsView = (RelativeLayout) u0_2.j(root, 2131362382);
                                        if (adsView != null) {
                                            id = 2131362768;
                                            Button okBtn = (Button) u0_2.j(root, 2131362768);
                                            if (okBtn != null) {
                                                id = 2131362835;

                                                if ((TextView) u0_2.j(root, 2131362835) != null) {
                                                    id = 2131362940;

                                                    TextView hardwareMenu = (TextView) u0_2.j(root, id);
                                                    if (hardwareMenu != null) {
                                                        id = 2131362941;

                                                        TextView ivMenu = (TextView) u0_2.j(root, id);
                                                        if (ivMenu != null) {
                                                            id = 2131362942;

                                                            TextView variousMenu = (TextView) u0_2.j(root, id);
                                                            if (variousMenu != null) {
                                                                id = 2131362943;

                                                                TextView customerSupportMenu = (TextView) u0_2.j(root, id);
                                                                if (customerSupportMenu != null) {
                                                                    id = 2131362944;
                                                                    TextView othersMenu = (TextView) u0_2.j(root, id);
                                                                    if (othersMenu != null) {
                                                                        id = 2131362945;

                                                                        TextView advancedFeaturesMenu = (TextView) u0_2.j(root, id);
                                                                        if (advancedFeaturesMenu != null) {
                                                                            // The layout root must be a LinearLayout, or this
                                                                            // cast throws.
                                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                                            FeedbackBinding binding = new FeedbackBinding(rootLayout,
                                                                                    dataCellVal, feedbackEt, ivTop, variousView, customerSupportView, othersView, advanceFeaturesView, adsView, okBtn, hardwareMenu, ivMenu, variousMenu, customerSupportMenu, othersMenu, advancedFeaturesMenu);

                                                                            this.binding = binding;

                                                                            i_2.d(rootLayout, "getRoot(...)");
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
    public final void L() {
        super.L();
        // binding is cleared here, after super.L(). T then does nothing if it runs with binding
        // null.
        this.binding = null;
    }

    @Override
    public final void T(View view, Bundle savedInstanceState) {

        i_2.e(view, "view");

        FeedbackBinding binding = this.binding;
        if (binding != null) {

            // Each entry holds a clickable row, a text view and a topic label from string
            // resources. The six are handed to TopicClickListener in this order.
            p7.k m11 = new p7.k((RelativeLayout) binding.ivTop, (TextView) binding.hardwareMenu, x(2131951681));
            p7.k m12 = new p7.k((RelativeLayout) binding.variousView, (TextView) binding.ivMenu, x(2131952258));
            p7.k m13 = new p7.k((RelativeLayout) binding.customerSupportView, (TextView) binding.variousMenu, x(2131951831));
            p7.k m14 = new p7.k((RelativeLayout) binding.othersView, (TextView) binding.customerSupportMenu, x(2131952177));
            p7.k m15 = new p7.k((RelativeLayout) binding.advanceFeaturesView, (TextView) binding.othersMenu, x(2131952184));
            p7.k m16 = new p7.k((RelativeLayout) binding.adsView, (TextView) binding.advancedFeaturesMenu, x(2131952183));
            Iterable items = l_2.r(new p7.k[]{m11, m12, m13, m14, m15, m16});

            ScreenClickListener onClickListener = new ScreenClickListener(1, this);
            ((TextView) binding.dataCellVal).setOnClickListener(onClickListener);

            // One set is shared by all row listeners and the submit listener, so submit sees
            // exactly the topics the rows changed. LinkedHashSet keeps selection order and holds
            // each topic once.
            final LinkedHashSet<String> myMapSet = new LinkedHashSet<>();

            // Both colours are resolved once, before the loop, not once per row.
            int selectBackgroundColor = this.Y().getColor(2131099697);
            int deSelectTextColor = this.Y().getColor(2131100487);

            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {

                p7.k entry = (p7.k) iterator.next();

                RelativeLayout itemView = (RelativeLayout) entry.x;
                TextView textView = (TextView) entry.y;

                Object third = entry.z;
                // The third component must be a non-null String, or this check or the cast below
                // fails.
                i_2.d(third, "component3(...)");
                String item = (String) third;

                itemView.setOnClickListener(new TopicClickListener(myMapSet, item, textView, deSelectTextColor, selectBackgroundColor));
            }

            SubmitClickListener btnOnClickListener = new SubmitClickListener(3, this, myMapSet);
            ((Button) binding.okBtn).setOnClickListener(btnOnClickListener);
        }

    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // The returned inflater is a clone whose context is a k7.k built from the original
        // inflater.
        return inflater.cloneInContext(new k7.k(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked creation. The outer check skips the lock once the manager exists; the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final g0_2 e() {
        return z_2.k(this, super.e());
    }

}
