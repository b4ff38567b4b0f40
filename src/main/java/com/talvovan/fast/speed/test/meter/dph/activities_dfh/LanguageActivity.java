/*
 * Builds the language picker by hand. onCreate inflates activity_language and checks each required
 * view by ID in a nested chain. Only when all are present does it build the LocaleBindingHolder,
 * set it as content, and wire the list, search, back, done and show-at-start controls. The first
 * missing view ends in a NullPointerException naming it. The adapter starts from
 * AppUtil.languages, the saved language and launchMode as its type, and the search watcher filters
 * it afterwards. launchMode also decides whether back acts as continue or closes the screen.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import app.listeners.LanguageCallback;

import app.listeners.LanguageClickListener;
import app.listeners.BaseAdActivity;
import app.listeners.CheckedChangeListener;

import views.ViewHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import app.list.SearchableListAdapter;
import app.listeners.SearchTextWatcher;
import localescreen.LocaleUiJob;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.ArrayList;
import java.util.List;

import layouts.LocaleBindingHolder;

import listeners.ViewClickListener;

import app.model.Language;
import app.settings.AppSettings;
import app.network.AppUtil;

import locale.ContextUtils;

/**
 * Language selection screen: the languages with their flags, a search field that filters them,
 * and a continue control that applies the choice (LanguageClickListener). launchMode 1 is the
 * first run after the splash, which goes on to the premium offer or the main screen; any other
 * mode was opened from the settings.
 */
public final class LanguageActivity extends BaseAdActivity {

    public boolean injected = false;
    /**
     * Null until onCreate has found every required view; read it through getBinding, which throws
     * while it is null.
     */
    public LocaleBindingHolder binding;
    /**
     * Set from the isFromSplash extra and logged. launchMode, not this flag, is what back and the
     * adapter use.
     */
    public boolean fromSplash;
    /**
     * Created in onCreate with launchMode as its type and filled with the full language list
     * there. The search watcher filters it later.
     */
    public SearchableListAdapter languageAdapter;
    public boolean navigating;

    public static final int DEFAULT_STATE = 0;
    // The name the main helpers (LanguageClickListener, LanguageCallback...) read.
    public static final int initMarker = 0;
    // 1 when the splash opened this screen (extra "launchMode"), else 0.
    public int launchMode;
    // The language picked in the list (LanguageCallback), applied on continue.
    public Language selectedLanguage;
    // The preferences under the name the main helpers read them (set in onCreate).
    public AppSettings appSettings;

    /**
     * Back (the back control, LanguageClickListener 0, and the system back through onReady):
     * after the splash the screen goes on as its continue control does; otherwise it closes.
     */
    public final void goBack() {
        // Logged on every back, whichever way it then goes.
        AppUtil.logEvent(this, "Language-back-click");
        if (launchMode == 1) {
            // performClick runs the done control's LanguageClickListener kind 1. In mode 1, back
            // therefore continues exactly as done does, and the screen is not finished here.
            getBinding().doneButton.performClick();
            return;
        }
        finish();
    }

    @Override
    public final void onReady() {
        // The base class's back takes the same path as the back control.
        goBack();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapped before the activity reads any resources, so the layouts and strings it loads
        // come through the context that wrap returns.
        super.attachBaseContext(ContextUtils.wrap(base));
    }

    /**
     * Before binding is assigned, this never returns normally. If the Intrinsics call returns, throw
     * null raises a NullPointerException.
     */
    public final LocaleBindingHolder getBinding() {
        // Read into a local once, so the null check and the return see the same value.
        var currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first; later steps call getPrefs again instead of reading this field.
        appSettings = getPrefs();

        // Bind the required views; a missing one ends in the exception below
        final var view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // Holds the ID of the view currently being looked up. When a lookup returns null, this is
        // still that view's ID, and the exception names it.
        int id;
        id = R.id.languageHeader;
        // The header, back icon and search icon must be present but are not passed to the holder.
        final var languageHeader = (LinearLayout) ViewBindings.findChildViewById(view, R.id.languageHeader);
        // Each level runs only after the one above found its view. The order is header, back, back
        // icon, clear search, search icon, done, recyclerIndicator, progress, list, search bar,
        // title, search field.
        if (languageHeader != null) {
            id = R.id.languageBack;
            LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.languageBack);
            if (backLayout != null) {
                id = R.id.languageBackIcon;
                AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.languageBackIcon);
                if (backIcon != null) {
                    id = R.id.languageClearSearch;
                    AppCompatImageView clearSearchIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.languageClearSearch);
                    if (clearSearchIcon != null) {
                        // The inflated root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        var rootLayout = (ConstraintLayout) view;
                        id = R.id.languageSearchIcon;
                        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.languageSearchIcon);
                        if (searchIcon != null) {
                            id = R.id.languageDone;
                            ImageView doneButton = (ImageView) ViewBindings.findChildViewById(view, R.id.languageDone);
                            if (doneButton != null) {
                                id = R.id.recyclerIndicator;
                                // The view with ID recyclerIndicator is what the holder keeps as
                                // adContainer.
                                LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.recyclerIndicator);
                                if (adContainer != null) {
                                    id = R.id.languageProgress;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.languageProgress);
                                    if (progressBar != null) {
                                        id = R.id.emptyTitle;
                                        // The list is found under R.id.emptyTitle and must be a
                                        // RecyclerView, or the cast throws ClassCastException. It
                                        // becomes the holder's recyclerView.
                                        RecyclerView rvLocale = (RecyclerView) ViewBindings.findChildViewById(view, R.id.emptyTitle);
                                        if (rvLocale != null) {
                                            id = R.id.languageSearchBar;
                                            // These two views must exist in the layout, but they
                                            // are not kept in the binding holder.
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.languageSearchBar) != null) {
                                                id = R.id.languageScreenTitle;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.languageScreenTitle) != null) {
                                                    id = R.id.languageSearch;
                                                    EditText searchInput = (EditText) ViewBindings.findChildViewById(view, R.id.languageSearch);
                                                    if (searchInput != null) {
                                                        // Reached only with all twelve views found. The
                                                        // holder takes root, back layout, clear icon, done,
                                                        // container, progress, list and search field in that
                                                        // order.
                                                        binding = new LocaleBindingHolder(rootLayout, backLayout, clearSearchIcon, doneButton, adContainer, progressBar, rvLocale, searchInput);
                                                        // The content view is set first, before any other
                                                        // setup reads views through getBinding.
                                                        setContentView(getBinding().rootLayout);
                                                        AppUtil.logEvent(this, "Language-launch");

                                                        // fromSplash stays false when the intent has no
                                                        // extras. getBoolean also returns false when the key
                                                        // is absent.
                                                        BaseBundle extras = getIntent().getExtras();
                                                        if (extras != null) {
                                                            fromSplash = extras.getBoolean("isFromSplash");
                                                            // Debug log of the flag under the tag splash.
                                                            Log.d("splash", String.valueOf(fromSplash));
                                                        }
                                                        // A missing extra gives 0, and goBack treats every
                                                        // value other than 1 as a screen opened from the
                                                        // settings.
                                                        launchMode = getIntent().getIntExtra("launchMode", 0);

                                                        // This screen shows no native ad in this version (no placement of
                                                        // its own), so the container stays GONE.
                                                        this.getBinding().adContainer.setVisibility(View.GONE);

                                                        // Remember the language selected at launch
                                                        AppSettings userSession = getPrefs();
                                                        // The saved language is both copied under
                                                        // localeLangRunTime and passed to the adapter as the
                                                        // current choice.
                                                        String language = userSession.getLanguage();
                                                        SharedPreferences.Editor editor = userSession.prefs.edit();
                                                        editor.putString("localeLangRunTime", language);
                                                        // apply writes to disk in the background, but the
                                                        // value is readable from these preferences at once.
                                                        editor.apply();
                                                        var localeBinding = this.getBinding();
                                                        // Back control: goBack through LanguageClickListener
                                                        // kind 0.
                                                        localeBinding.backButton.setOnClickListener(new LanguageClickListener(this, 0));
                                                        // ViewClickListener kind 6 gets the whole holder
                                                        // rather than a single view.
                                                        localeBinding.clearSearchIcon.setOnClickListener(new ViewClickListener(6, localeBinding));

                                                        // launchMode is the adapter's type: in type 1 a tap saves
                                                        // and applies the language at once (ActionClickListener 4).
                                                        LanguageCallback itemCallback =
                                                                new LanguageCallback(this, 0);
                                                        this.languageAdapter = new SearchableListAdapter(launchMode, userSession, this, language, itemCallback);

                                                        // A grid of one column, laid out as a vertical list.
                                                        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                                                        RecyclerView recyclerView = localeBinding.recyclerView;
                                                        recyclerView.setLayoutManager(layoutManager);
                                                        recyclerView.setAdapter(this.languageAdapter);
                                                        SearchableListAdapter adapter = this.languageAdapter;
                                                        // The adapter was assigned just above, so this check
                                                        // always passes here.
                                                        if (adapter != null) {
                                                            // items is cleared before filling, so it never
                                                            // holds duplicate languages. submitList gets its own
                                                            // ArrayList copy, so changes to that list leave
                                                            // items and AppUtil.languages untouched.
                                                            List languages = AppUtil.languages;
                                                            adapter.items.clear();
                                                            adapter.items.addAll(languages);
                                                            adapter.submitList(new ArrayList(languages));
                                                        }

                                                        // The search watcher is attached only after the
                                                        // adapter holds the full language list.
                                                        localeBinding.searchField.addTextChangedListener(new SearchTextWatcher(this));

                                                        // Done uses LanguageClickListener kind 1. goBack
                                                        // fires the same listener in mode 1.
                                                        ViewHelper.setOnClick(localeBinding.doneButton,
                                                                new LanguageClickListener(this, 1));

                                                        // LocaleUiJob runs in the lifecycle scope, so it is
                                                        // cancelled when the activity is destroyed.
                                                        // EmptyCoroutineContext adds nothing to the scope's
                                                        // own dispatcher.
                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocaleUiJob(localeBinding, null));

                                                        // Whether the splash opens this screen again
                                                        // (LanguagePanelShowSplash, CheckedChangeListener 0).
                                                        SwitchCompat showAtStart = findViewById(R.id.languageShowAtStart);
                                                        // Checked by default when the preference has never
                                                        // been written. Its listener is attached after
                                                        // setChecked, so setting the start state does not
                                                        // fire it.
                                                        showAtStart.setChecked(userSession.prefs.getBoolean("LanguagePanelShowSplash", true));
                                                        showAtStart.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
                                                        // Skips the throw below; it is reached only when
                                                        // every required view was found.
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
                }
            }
        }

        // getResourceName gives the full "package:type/entry" name of the missing view.
        final String resourceName = view.getResources().getResourceName(id);
        // Reached by falling out of any level of the chain. Example: a layout without languageDone
        // gives a message ending in that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
