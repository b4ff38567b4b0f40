/*
 * Builds the settings screen. onCreateView inflates the layout, checks a fixed list of child views
 * by ID and wraps the needed ones in a FragmentSettingsBinding, which onViewCreated and onResume
 * then read. onViewCreated decides whether a native ad is shown, fills in the version text, tints
 * the icons with the stored theme colour, fills two lists through separate SettingsAdapter
 * instances and gives each row a numbered click listener. Activity-result handlers are registered
 * in the constructor, and requestNotificationPermission uses one of their launchers.
 * showColorDialog opens a six-column colour picker whose text buttons are wired to numbered dialog
 * listeners.
 */
package app.main;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.FragmentSettingsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.ArrayList;
import java.util.List;

import app.list.BaseListAdapter;
import app.list.ColorAdapter;
import app.list.SettingsAdapter;
import app.ads.AdPlacement;
import app.ads.AdFragment;
import config.AdConfig;
import app.mainscreen.DialogItemClickListener;
import app.listeners.BaseAdActivity;
import app.network.AppUtil;
import app.network.NetworkChecker;
import colorbinding.DialogColorThemeBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import models.SettingItem;
import speedtest.SpeedUtils;

/**
 * Extends AdFragment, which supplies getPrefs(), the internetController field and showNativeAd
 * used below, directly or through its own superclasses.
 */
public final class SettingsFragment extends AdFragment {
    /**
     * Assigned only in onCreateView, after every lookup succeeds. Each later read checks it for
     * null and throws an UninitializedPropertyAccessException naming "binding", so onViewCreated
     * and onResume depend on onCreateView having completed.
     */
    public FragmentSettingsBinding binding;
    /**
     * Assigned in onViewCreated with displayMode 2 and bound to recyclerAbout. Its list comes from
     * SpeedUtils.getSettingOptions.
     */
    public SettingsAdapter settingAboutAdapter;
    /**
     * Assigned in onViewCreated with displayMode 1 and bound to recyclerFeatures. The list it
     * receives is the shared SpeedUtils.speedSamples object.
     */
    public SettingsAdapter settingFeatureAdapter;
    public float ratingValue;
    public int selectedIndex = -1;

    /**
     * Launched only by requestNotificationPermission, with the POST_NOTIFICATIONS permission
     * string. The granted result goes to the handler with index 4.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Results of any launch made through this launcher go to the handler with index 3.
     */
    public final ActivityResultLauncher premiumLauncher;

    /**
     * The registrations happen in the constructor because the Activity Result API accepts them
     * only before the fragment reaches the CREATED state. Moving them to onViewCreated or later
     * makes registerForActivityResult throw an IllegalStateException.
     */
    public SettingsFragment() {
        super();

        // Four handlers are registered in the constructor, with indices 0, 2, 3 and 4. Only the
        // results for 3 and 4 are kept in fields. Index 1 goes to the ColorAdapter built in
        // showColorDialog.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
        premiumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));
        // RequestPermission hands handler 4 a Boolean granted result. The three
        // StartActivityForResult registrations hand their handlers an ActivityResult instead.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 4));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater is created with onGetLayoutInflater(null) only on the first call and cached
        // by the fragment. Later calls reuse it.
        LayoutInflater layoutInflater = getLayoutInflater();
        // The inflater argument is only null-checked. The view is inflated with no parent and
        // without attaching, so the inflater does not turn the root element's layout_ attributes
        // into layout parameters.
        View view = layoutInflater.inflate(R.layout.fragment_settings, null, false);
        // id always holds the ID of the view being looked up. When a lookup returns null, the
        // code falls out of the nesting and id still names that view for the exception below.
        int id = R.id.adContainer;
        // Views that are only null-checked and not passed to the binding are still required.
        // Removing one from the layout makes this method throw.
        LinearLayout adContainer = ViewBindings.findChildViewById(view, R.id.adContainer);
        // The lookups run in a fixed order and stop at the first missing view, so only that view
        // is reported even when several are absent. A view that has the right ID but a different
        // class than its variable or cast causes a ClassCastException rather than the null path.
        if (adContainer != null) {
            id = R.id.premiumArrow;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.premiumArrow)) != null) {
                id = R.id.premiumBadge;
                TextView premiumBadge = ViewBindings.findChildViewById(view, R.id.premiumBadge);
                if (premiumBadge != null) {
                    id = R.id.settingsGeneral;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.settingsGeneral)) != null) {
                        id = R.id.settingsAbout;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.settingsAbout)) != null) {
                            id = R.id.languageRow;
                            ConstraintLayout languageRow = ViewBindings.findChildViewById(view, R.id.languageRow);
                            if (languageRow != null) {
                                id = R.id.privacyRow;
                                ConstraintLayout privacyRow = ViewBindings.findChildViewById(view, R.id.privacyRow);
                                if (privacyRow != null) {
                                    id = R.id.premiumRow;
                                    ConstraintLayout premiumRow = ViewBindings.findChildViewById(view, R.id.premiumRow);
                                    if (premiumRow != null) {
                                        id = R.id.colorRow;
                                        ConstraintLayout colorRow = ViewBindings.findChildViewById(view, R.id.colorRow);
                                        if (colorRow != null) {
                                            id = R.id.settingsFeatures;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.settingsFeatures)) != null) {
                                                id = R.id.generalTitle;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.generalTitle)) != null) {
                                                    id = R.id.featuresTitle;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.featuresTitle)) != null) {
                                                        id = R.id.aboutTitle;
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.aboutTitle)) != null) {
                                                            id = R.id.versionLabel;
                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.versionLabel)) != null) {
                                                                id = R.id.versionText;
                                                                TextView versionText = ViewBindings.findChildViewById(view, R.id.versionText);
                                                                if (versionText != null) {
                                                                    id = R.id.premiumIcon;
                                                                    ImageView premiumIcon = ViewBindings.findChildViewById(view, R.id.premiumIcon);
                                                                    if (premiumIcon != null) {
                                                                        id = R.id.languageArrow;
                                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.languageArrow)) != null) {
                                                                            id = R.id.privacyArrow;
                                                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.privacyArrow)) != null) {
                                                                                id = R.id.languageIcon;
                                                                                ImageView languageIcon = ViewBindings.findChildViewById(view, R.id.languageIcon);
                                                                                if (languageIcon != null) {
                                                                                    id = R.id.colorArrow;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.colorArrow)) != null) {
                                                                                        id = R.id.privacyIcon;
                                                                                        ImageView privacyIcon = ViewBindings.findChildViewById(view, R.id.privacyIcon);
                                                                                        if (privacyIcon != null) {
                                                                                            id = R.id.colorIcon;
                                                                                            // colorIcon must be a ShapeableImageView, a narrower
                                                                                            // type than the other icons. onViewCreated tints it
                                                                                            // and gives it click listener index 3.
                                                                                            ShapeableImageView colorIcon = ViewBindings.findChildViewById(view, R.id.colorIcon);
                                                                                            if (colorIcon != null) {
                                                                                                id = R.id.colorRowIcon;
                                                                                                ImageView colorRowIcon = ViewBindings.findChildViewById(view, R.id.colorRowIcon);
                                                                                                if (colorRowIcon != null) {
                                                                                                    id = R.id.progressBar;
                                                                                                    if (((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar)) != null) {
                                                                                                        id = R.id.recyclerAbout;
                                                                                                        // recyclerAbout and recyclerFeatures become the
                                                                                                        // binding's two list views, which onViewCreated
                                                                                                        // fills with the about and feature adapters.
                                                                                                        RecyclerView aboutList = ViewBindings.findChildViewById(view, R.id.recyclerAbout);
                                                                                                        if (aboutList != null) {
                                                                                                            id = R.id.recyclerFeatures;
                                                                                                            RecyclerView featureList = ViewBindings.findChildViewById(view, R.id.recyclerFeatures);
                                                                                                            if (featureList != null) {
                                                                                                                id = R.id.recyclerReviews;
                                                                                                                if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerReviews)) != null) {
                                                                                                                    id = R.id.premiumTitle;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.premiumTitle)) != null) {
                                                                                                                        id = R.id.premiumSubtitle;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.premiumSubtitle)) != null) {
                                                                                                                            id = R.id.languageTitle;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.languageTitle)) != null) {
                                                                                                                                id = R.id.privacyTitle;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.privacyTitle)) != null) {
                                                                                                                                    id = R.id.privacySubtitle;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.privacySubtitle)) != null) {
                                                                                                                                        id = R.id.colorTitle;
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.colorTitle)) != null) {
                                                                                                                                            id = R.id.colorSubtitle;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.colorSubtitle)) != null) {
                                                                                                                                                id = R.id.titleText;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.titleText)) != null) {
                                                                                                                                                    id = R.id.featuresHeader;
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.featuresHeader)) != null) {
                                                                                                                                                        id = R.id.screenTitle;
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.screenTitle)) != null) {
                                                                                                                                                            id = R.id.languageText;
                                                                                                                                                            TextView languageText = ViewBindings.findChildViewById(view, R.id.languageText);
                                                                                                                                                            if (languageText != null) {
                                                                                                                                                                id = R.id.aboutHeader;
                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.aboutHeader)) != null) {
                                                                                                                                                                    id = R.id.appInfoText;
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.appInfoText)) != null) {
                                                                                                                                                                        // The binding receives the views in this fixed order,
                                                                                                                                                                        // so reordering these arguments changes which view
                                                                                                                                                                        // each field refers to.
                                                                                                                                                                        this.binding = new FragmentSettingsBinding((ConstraintLayout) view, adContainer, premiumBadge, languageRow, privacyRow, premiumRow, colorRow, versionText, premiumIcon, languageIcon, privacyIcon, colorIcon, colorRowIcon, aboutList, featureList, languageText);
                                                                                                                                                                        // view is the inflated root and is never null, so
                                                                                                                                                                        // this check cannot fail. The root must be a
                                                                                                                                                                        // ConstraintLayout, or the cast in the binding
                                                                                                                                                                        // constructor above already throws a
                                                                                                                                                                        // ClassCastException.
                                                                                                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                                                        return root;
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
                            }
                        }
                    }
                }
            }
        }
        // For example, if the premiumBadge lookup returned null, the message is "Missing required
        // view with ID: " followed by that ID's resource name.
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a lookup returned null, because the success path returns inside the
        // nesting. The exception stops onCreateView from ever returning a view without its
        // required children.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each resume writes fixed values to five static LiveData objects in AppUtil, so observers
     * outside this fragment see the same state every time the settings screen returns to the
     * foreground. setValue must run on the main thread, and it does here because lifecycle
     * callbacks are delivered there.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUtil.pagerSwipeLiveData.setValue(Boolean.TRUE);
        AppUtil.loadingLiveData.setValue(Boolean.TRUE);
        AppUtil.actionButtonLiveData.setValue(Boolean.FALSE);
        AppUtil.placeholderLiveData.setValue(Boolean.FALSE);
        AppUtil.premiumLiveData.setValue(Boolean.TRUE);
        // The premium row is hidden here as well as in onViewCreated. A purchase recorded after
        // onViewCreated ran still hides it the next time onResume runs.
        if (getPrefs().isAppPurchased()) {
            // binding is assigned in onCreateView, which the fragment lifecycle runs before
            // onResume.
            FragmentSettingsBinding ki = this.binding;
            if (ki != null) {
                ki.premiumRow.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super.onViewCreated must run before any getActivity() call below, because it is what
        // assigns the activity that getActivity() returns.
        super.onViewCreated(view, bundle);
        // showAd becomes true only when the app is not purchased and internetController reports a
        // network. If purchased, it stays false and the network is never checked. If not purchased
        // and offline, it is false. If not purchased and online, it is true.
        boolean showAd = false;
        if (!getPrefs().isAppPurchased()) {
            NetworkChecker internetController = this.internetController;
            if (internetController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internetController");
                throw null;
            }
            showAd = internetController.isNetworkAvailable();
        }
        if (!showAd) {
            FragmentSettingsBinding ki = this.binding;
            if (ki != null) {
                // GONE rather than INVISIBLE takes the container out of the layout, so it leaves
                // no empty space.
                ki.adContainer.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentSettingsBinding ki2 = this.binding;
            if (ki2 != null) {
                LinearLayout linearLayout = ki2.adContainer;

                // The container is made visible before showNativeAd receives it. The placement
                // comes from AdPlacement, the unit ID, layout, style and colour come from static
                // AdConfig fields, and "setting_Native" is passed as the third argument.
                linearLayout.setVisibility(View.VISIBLE);
                showNativeAd(AdPlacement.SettingNativeAdmob, AdConfig.settingNativeId, "setting_Native", AdConfig.settingNativeLayout, linearLayout, AdConfig.settingNativeStyle, AdConfig.settingNativeColor);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // ki3 holds the binding for the rest of the method. The outermost throw at the end of the
        // method runs only when binding is null here.
        FragmentSettingsBinding ki3 = this.binding;
        if (ki3 != null) {
            Context context = requireActivity();
            String versionName;
            try {
                // From API 28 on the flags are 0, and earlier versions request GET_META_DATA.
                // Either way only versionName is read. The lookup is for the app's own package
                // name, and a NameNotFoundException still falls back to "Unknown".
                PackageInfo packageInfo = Build.VERSION.SDK_INT >= 28 ? context.getPackageManager().getPackageInfo(context.getPackageName(), 0) : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Intrinsics.checkNotNull(packageInfo);
                String name = packageInfo.versionName;
                // A package with no versionName declared gives null here, which also shows as
                // "Unknown".
                if (name != null) {
                    versionName = name;
                } else {
                    versionName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "Unknown";
            }
            // versionText receives the raw versionName string with nothing added.
            ki3.versionText.setText(versionName);
            // colorPos is the stored index into the list returned by AppUtil.getCategories(), so
            // it must be within that list's range. ContextCompat.getColor resolves the entry's
            // colorRes resource to a colour int.
            int colorPos = getPrefs().getColorPos();
            int c = ContextCompat.getColor(getActivity(), AppUtil.getCategories().get(colorPos).colorRes);
            // The resolved colour is stored in the static BaseListAdapter.themeColor first. The tints
            // that follow read that field, so all icons and the background get the same colour.
            BaseListAdapter.themeColor = c;
            ki3.languageIcon.setColorFilter(c);
            ki3.premiumIcon.setColorFilter(BaseListAdapter.themeColor);
            ki3.privacyIcon.setColorFilter(BaseListAdapter.themeColor);
            ki3.colorRowIcon.setColorFilter(BaseListAdapter.themeColor);
            ki3.colorIcon.setColorFilter(BaseListAdapter.themeColor);
            // The badge is tinted through its background drawable rather than through the view.
            // SRC_ATOP paints the colour only where the drawable already has pixels, so the badge
            // keeps its shape. The background must be set in the layout, or this line throws a
            // NullPointerException.
            ki3.premiumBadge.getBackground().setColorFilter(BaseListAdapter.themeColor, PorterDuff.Mode.SRC_ATOP);
            // Both branches set visibility, so each time the view is created the row follows
            // isAppPurchased(), whatever the layout's default is.
            if (getPrefs().isAppPurchased()) {
                ki3.premiumRow.setVisibility(View.GONE);
            } else {
                ki3.premiumRow.setVisibility(View.VISIBLE);
            }
            // displayMode is set right after construction and before any list is submitted. The
            // two adapters share one class and are told apart by displayMode: 1 here, 2 for the
            // about list.
            SettingsAdapter settingsAdapter = new SettingsAdapter(getActivity(), new SettingsChangeHandler(this));
            settingsAdapter.displayMode = 1;
            this.settingFeatureAdapter = settingsAdapter;
            FragmentSettingsBinding ki4 = this.binding;
            if (ki4 != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                RecyclerView recyclerView = ki4.recyclerFeatures;
                recyclerView.setLayoutManager(linearLayoutManager);
                FragmentSettingsBinding ki5 = this.binding;
                if (ki5 != null) {
                    SettingsAdapter settingsAdapter2 = this.settingFeatureAdapter;
                    if (settingsAdapter2 != null) {
                        ki5.recyclerFeatures.setAdapter(settingsAdapter2);
                        // The number of feature rows depends on the API level. Through API 29 the
                        // list holds three items, the who_is_using item first, then unit and
                        // scale. From API 30 it holds only unit and scale. For example, API 29
                        // gives [whoIsUsing, unit, scale] and API 33 gives [unit, scale].
                        if (Build.VERSION.SDK_INT <= 29) {
                            String title = getString(R.string.who_is_using_my_wifi);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String description = getString(R.string.who_is_using_desc);
                            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                            // This row passes 8 as its second SettingItem argument. The unit and
                            // scale rows pass the current getSpeedUnit() and getMeterScale()
                            // values from prefs, so those rows reflect the stored settings each
                            // time the view is created.
                            SettingItem whoIsUsingItem = new SettingItem(R.drawable.who_is_using, 8, title, description);
                            SettingItem unitItem = new SettingItem(R.drawable.ic_unit, getPrefs().getSpeedUnit(), "Unit", "");
                            SettingItem scaleItem = new SettingItem(R.drawable.ic_scale, getPrefs().getMeterScale(), "Scale", "");
                            List<SettingItem> items = CollectionsKt.listOf(new SettingItem[]{whoIsUsingItem, unitItem, scaleItem});
                            // SpeedUtils.speedSamples is a shared static list. It is cleared
                            // before adding, so running onViewCreated again does not append a
                            // second copy of the items.
                            ArrayList featureItems = SpeedUtils.speedSamples;
                            featureItems.clear();
                            featureItems.addAll(items);
                            SettingsAdapter settingsAdapter3 = this.settingFeatureAdapter;
                            if (settingsAdapter3 != null) {
                                // The adapter is handed SpeedUtils.speedSamples itself, not the
                                // local items list, so the shared static list and the submitted
                                // list are the same object.
                                settingsAdapter3.submitList(featureItems);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("settingFeatureAdapter");
                                throw null;
                            }
                        } else {
                            SettingItem unitItem = new SettingItem(R.drawable.ic_unit, getPrefs().getSpeedUnit(), "Unit", "");
                            SettingItem scaleItem = new SettingItem(R.drawable.ic_scale, getPrefs().getMeterScale(), "Scale", "");
                            List<SettingItem> items = CollectionsKt.listOf(new SettingItem[]{unitItem, scaleItem});
                            ArrayList featureItems = SpeedUtils.speedSamples;
                            featureItems.clear();
                            featureItems.addAll(items);
                            SettingsAdapter settingsAdapter4 = this.settingFeatureAdapter;
                            if (settingsAdapter4 != null) {
                                settingsAdapter4.submitList(featureItems);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("settingFeatureAdapter");
                                throw null;
                            }
                        }
                        // The about list gets its own adapter and handler, and it is bound to the
                        // about list view rather than the feature list view.
                        SettingsAdapter settingsAdapter5 = new SettingsAdapter(getActivity(), new AboutChangeHandler(this));
                        settingsAdapter5.displayMode = 2;
                        this.settingAboutAdapter = settingsAdapter5;
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
                        RecyclerView recyclerView2 = ki3.recyclerAbout;
                        recyclerView2.setLayoutManager(linearLayoutManager2);
                        SettingsAdapter settingsAdapter6 = this.settingAboutAdapter;
                        if (settingsAdapter6 != null) {
                            recyclerView2.setAdapter(settingsAdapter6);
                            SettingsAdapter settingsAdapter7 = this.settingAboutAdapter;
                            if (settingsAdapter7 != null) {
                                // SpeedUtils.getSettingOptions takes the context as a
                                // ContextWrapper, so a non-null context of another type makes the
                                // cast throw a ClassCastException.
                                Context fragmentContext = getContext();
                                // When getContext() returns null, submitList receives null instead
                                // of the options from SpeedUtils.getSettingOptions.
                                settingsAdapter7.submitList(fragmentContext != null ? SpeedUtils.getSettingOptions((ContextWrapper) fragmentContext) : null);
                                // Each TabClickListener gets this fragment and an index that
                                // selects its case: premiumRow 0, privacyRow 1, languageRow 2,
                                // colorIcon 3, colorRow 4. Changing an index changes which action
                                // that view triggers.
                                TabClickListener listener = new TabClickListener(this, 0);
                                ki3.premiumRow.setOnClickListener(listener);
                                TabClickListener listener2 = new TabClickListener(this, 1);
                                ki3.privacyRow.setOnClickListener(listener2);
                                TabClickListener listener3 = new TabClickListener(this, 2);
                                ki3.languageRow.setOnClickListener(listener3);
                                // The stored language value is shown as-is in the language name.
                                String language = getPrefs().getLanguage();
                                ki3.languageText.setText(language);
                                TabClickListener listener4 = new TabClickListener(this, 3);
                                ki3.colorIcon.setOnClickListener(listener4);
                                TabClickListener listener5 = new TabClickListener(this, 4);
                                ki3.colorRow.setOnClickListener(listener5);
                                // This is the normal exit. Each throw after it belongs to one of
                                // the null checks above and runs only when that field was null.
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("settingAboutAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("settingAboutAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("settingFeatureAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Asks only on API 33 and later, where POST_NOTIFICATIONS is a runtime permission, and on
     * older versions the method only logs. The result reaches ActivityResultHandler index 4
     * through permissionLauncher. getActivity() is used as the context, so the fragment must be
     * attached when this is called.
     */
    public final void requestNotificationPermission() {
        Log.d("ttt", "launchNotificationPermission");
        // When the permission is already granted, no request is launched.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(getActivity(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    /**
     * The dialog comes from create() and its content is then replaced with the inflated
     * colour-theme layout through setView. The builder sets no title or buttons, so Apply, Reset
     * and Cancel are plain TextView clicks.
     */
    public final void showColorDialog() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        Activity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DialogColorThemeBinding dialogBinding = DialogColorThemeBinding.inflate(inflater);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setView((ConstraintLayout) dialogBinding.root);

        // colorPos is read once, before any selection can be made in the dialog. It is a local int
        // copy, so it keeps the position as it was when the dialog opened.
        int colorPos = getPrefs().getColorPos();
        ColorAdapter colorAdapter = new ColorAdapter(AppUtil.getCategories(), getActivity(), getPrefs(), new ActivityResultHandler(this, 1));
        RecyclerView recyclerView = (RecyclerView) dialogBinding.colorRecycler;
        recyclerView.setHasFixedSize(true);
        // The grid has six columns per row. setHasFixedSize(true) tells RecyclerView that adapter
        // changes do not alter its own size, so it can skip re-measuring itself when items change.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        recyclerView.setAdapter(colorAdapter);
        // Apply uses DialogClickListener case 0 and Reset uses case 1. Both receive the dialog and
        // this fragment.
        DialogClickListener listener = new DialogClickListener(dialog, this, 0);
        ((TextView) dialogBinding.colorApply).setOnClickListener(listener);
        DialogClickListener listener2 = new DialogClickListener(dialog, this, 1);
        ((TextView) dialogBinding.colorReset).setOnClickListener(listener2);
        // Cancel uses DialogItemClickListener case 2 and is the only listener here that also
        // receives the saved colorPos.
        DialogItemClickListener listener3 = new DialogItemClickListener(dialog, this, colorPos, 2);
        ((TextView) dialogBinding.colorCancel).setOnClickListener(listener3);

        // Layout direction is right-to-left when BaseAdActivity.isRtlLanguage returns true for the
        // stored language, otherwise left-to-right. Any exception here is ignored so the dialog
        // still opens.
        if (dialog.getWindow() != null) {
            try {
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                View decorView = window.getDecorView();
                decorView.setLayoutDirection(BaseAdActivity.isRtlLanguage(getPrefs().getLanguage()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            } catch (Exception e) {
            }

        }
        // Touching outside cancels the dialog directly, so that path never runs the Cancel text
        // listener or uses the colorPos it holds.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
