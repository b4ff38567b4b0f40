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

import java.util.ArrayList;
import java.util.List;

import app.list.BaseListAdapter;
import app.list.ColorAdapter;
import app.list.SettingsAdapter;
import app.ads.AdPlacement;
import app.ads2.AdFragment;
import config.AdConfig;
import app.mainscreen.DialogItemClickListener;
import app.listeners.BaseAdActivity;
import app.model.ColorItem;
import app.network.AppUtil;
import app.network.NetworkChecker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import models.SettingItem;
import speedtest.SpeedUtils;

/**
 * Settings screen. It fills the version label, tints icons with the stored colour, shows the
 * native ad only for unpurchased users with a network, and builds a feature list and an about
 * list.
 */
public final class SettingsFragment extends AdFragment {
    public FragmentSettingsBinding binding;
    public SettingsAdapter settingAboutAdapter;
    public SettingsAdapter settingFeatureAdapter;
    public float scaleValue;
    public int selectedIndex = -1;

    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;

    public SettingsFragment() {
        super();

        // Four handlers are registered in the constructor, with indices 0, 2, 3 and 4. Only the
        // results for 3 and 4 are kept in fields. Index 1 goes to the ColorAdapter built in
        // showLanguageDialog.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 4));

    }

    /**
     * Inflates the screen and checks that every required child view exists. It returns the root or
     * throws naming the first view that is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater is created with H(null) only on the first call and cached in D0. Later
        // calls reuse it.
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(2131558487, (ViewGroup) null, false);
        // i3 always holds the ID of the view being looked up. When a lookup returns null, the code
        // falls out of the nesting and i3 still names that view for the exception below.
        int i3 = 2131361897;
        // Views that are only null-checked and not passed to FragmentSettingsBinding are still required. Removing one
        // from the layout makes this method throw.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361897);
        if (linearLayout != null) {
            i3 = 2131361944;
            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131361944)) != null) {
                i3 = 2131361993;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361993);
                if (textView != null) {
                    i3 = 2131362056;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362056)) != null) {
                        i3 = 2131362058;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362058)) != null) {
                            i3 = 2131362059;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362059);
                            if (constraintLayout != null) {
                                i3 = 2131362060;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362060);
                                if (constraintLayout2 != null) {
                                    i3 = 2131362061;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362061);
                                    if (constraintLayout3 != null) {
                                        i3 = 2131362063;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362063);
                                        if (constraintLayout4 != null) {
                                            i3 = 2131362064;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362064)) != null) {
                                                i3 = 2131362077;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362077)) != null) {
                                                    i3 = 2131362078;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362078)) != null) {
                                                        i3 = 2131362079;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362079)) != null) {
                                                            i3 = 2131362080;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362080)) != null) {
                                                                i3 = 2131362081;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362081);
                                                                if (textView2 != null) {
                                                                    i3 = 2131362239;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362239);
                                                                    if (imageView != null) {
                                                                        i3 = 2131362243;
                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362243)) != null) {
                                                                            i3 = 2131362248;
                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362248)) != null) {
                                                                                i3 = 2131362251;
                                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362251);
                                                                                if (imageView2 != null) {
                                                                                    i3 = 2131362257;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362257)) != null) {
                                                                                        i3 = 2131362259;
                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362259);
                                                                                        if (imageView3 != null) {
                                                                                            i3 = 2131362266;
                                                                                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362266);
                                                                                            if (shapeableImageView != null) {
                                                                                                i3 = 2131362269;
                                                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362269);
                                                                                                if (imageView4 != null) {
                                                                                                    i3 = 2131362482;
                                                                                                    if (((ProgressBar) ViewBindings.findChildViewById(inflate, 2131362482)) != null) {
                                                                                                        i3 = 2131362521;
                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362521);
                                                                                                        if (recyclerView != null) {
                                                                                                            i3 = 2131362524;
                                                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362524);
                                                                                                            if (recyclerView2 != null) {
                                                                                                                i3 = 2131362530;
                                                                                                                if (((RecyclerView) ViewBindings.findChildViewById(inflate, 2131362530)) != null) {
                                                                                                                    i3 = 2131362720;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362720)) != null) {
                                                                                                                        i3 = 2131362724;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362724)) != null) {
                                                                                                                            i3 = 2131362725;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362725)) != null) {
                                                                                                                                i3 = 2131362726;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362726)) != null) {
                                                                                                                                    i3 = 2131362729;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362729)) != null) {
                                                                                                                                        i3 = 2131362731;
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362731)) != null) {
                                                                                                                                            i3 = 2131362732;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362732)) != null) {
                                                                                                                                                i3 = 2131362749;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362749)) != null) {
                                                                                                                                                    i3 = 2131362734;
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362734)) != null) {
                                                                                                                                                        i3 = 2131362735;
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362735)) != null) {
                                                                                                                                                            i3 = 2131362738;
                                                                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362738);
                                                                                                                                                            if (textView3 != null) {
                                                                                                                                                                i3 = 2131362745;
                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362745)) != null) {
                                                                                                                                                                    i3 = 2131362747;
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362747)) != null) {
                                                                                                                                                                        // FragmentSettingsBinding receives the views in this fixed order. Later
                                                                                                                                                                        // code reads them as ki.adContainer through ki.languageText, so
                                                                                                                                                                        // reordering these arguments changes which view each
                                                                                                                                                                        // field refers to.
                                                                                                                                                                        this.binding = new FragmentSettingsBinding((ConstraintLayout) inflate, linearLayout, textView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, textView2, imageView, imageView2, imageView3, shapeableImageView, imageView4, recyclerView, recyclerView2, textView3);
                                                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate;
                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "getRoot(...)");
                                                                                                                                                                        return constraintLayout5;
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
        // For example, if the lookup of 2131361993 returned null, the message is "Missing required
        // view with ID: " followed by that ID's resource name.
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Calls the super implementation first, then publishes fixed values to the AppUtil live data
     * on every call.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUtil.darkModeLiveData.setValue(Boolean.TRUE);
        AppUtil.loadingLiveData.setValue(Boolean.TRUE);
        AppUtil.syncLiveData.setValue(Boolean.FALSE);
        AppUtil.errorLiveData.setValue(Boolean.FALSE);
        AppUtil.premiumLiveData.setValue(Boolean.TRUE);
        // ki.premiumRow is hidden here as well as in P. A purchase recorded after P ran still hides it the
        // next time L runs.
        if (getPrefs().isAppPurchased()) {
            FragmentSettingsBinding ki = this.binding;
            if (ki != null) {
                ki.premiumRow.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

    }

    /**
     * Sets up the screen after the view exists. Every branch where binding or an adapter is null
     * ends in throw null.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super.P must run before any getActivity() call below, because it is what assigns the
        // activity that getActivity() returns.
        super.onViewCreated(view, bundle);
        // The ad shows only when both conditions hold: the app is not purchased and the network is
        // available. A purchased user never triggers the network check.
        boolean showAd = false;
        if (!getPrefs().isAppPurchased()) {
            NetworkChecker internetController = this.internetController;
            if (internetController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internetController");
                throw null;
            }
            showAd = internetController.isNetworkAvailable();
        }
        // With no ad, the container is hidden so it takes no space in the layout.
        if (!showAd) {
            FragmentSettingsBinding ki = this.binding;
            if (ki != null) {
                ki.adContainer.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentSettingsBinding ki2 = this.binding;
            if (ki2 != null) {
                LinearLayout linearLayout = ki2.adContainer;

                linearLayout.setVisibility(View.VISIBLE);
                showNativeAd(AdPlacement.SettingNativeAdmob, AdConfig.settingNativeId, "setting_Native", AdConfig.settingNativeLayout, linearLayout, AdConfig.settingNativeStyle, AdConfig.settingNativeColor);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        FragmentSettingsBinding ki3 = this.binding;
        if (ki3 != null) {
            Context context = requireActivity();
            String str;
            try {
                // API 28 and above passes flags 0, and older versions pass GET_META_DATA. Either
                // way only versionName is read.
                PackageInfo packageInfo = Build.VERSION.SDK_INT >= 28 ? context.getPackageManager().getPackageInfo(context.getPackageName(), 0) : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Intrinsics.checkNotNull(packageInfo);
                String str2 = packageInfo.versionName;
                // A null versionName and a NameNotFoundException both fall back to "Unknown", so
                // the label is never left empty by these two cases.
                if (str2 != null) {
                    str = str2;
                } else {
                    str = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                str = "Unknown";
            }
            String str3 = str;
            ki3.versionText.setText(str3);
            // colorPos must be a valid index into AppUtil.getCategories(). No range check is done
            // here.
            int colorPos = getPrefs().getColorPos();
            int c = ContextCompat.getColor(getActivity(), ((ColorItem) AppUtil.getCategories().get(colorPos)).colorRes);
            // The resolved colour is stored in the static BaseListAdapter.counter first. The tints
            // that follow read that field, so all icons and the background get the same colour.
            BaseListAdapter.counter = c;
            ki3.languageIcon.setColorFilter(c);
            ki3.premiumIcon.setColorFilter(BaseListAdapter.counter);
            ki3.privacyIcon.setColorFilter(BaseListAdapter.counter);
            ki3.colorRowIcon.setColorFilter(BaseListAdapter.counter);
            ki3.colorIcon.setColorFilter(BaseListAdapter.counter);
            ki3.premiumBadge.getBackground().setColorFilter(BaseListAdapter.counter, PorterDuff.Mode.SRC_ATOP);
            // The visibility is set both ways, so the row is shown again if the purchase flag
            // reads false.
            if (getPrefs().isAppPurchased()) {
                ki3.premiumRow.setVisibility(View.GONE);
            } else {
                ki3.premiumRow.setVisibility(View.VISIBLE);
            }
            // displayMode 1 marks this adapter as the feature list. The about adapter below uses
            // 2.
            Activity context2 = getActivity();
            SettingsChangeHandler settingsChangeHandler = new SettingsChangeHandler(this);
            SettingsAdapter settingsAdapter = new SettingsAdapter(context2, settingsChangeHandler);
            settingsAdapter.displayMode = 1;
            this.settingFeatureAdapter = settingsAdapter;
            FragmentSettingsBinding ki4 = this.binding;
            if (ki4 != null) {
                getActivity();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                RecyclerView recyclerView = ki4.recyclerFeatures;
                recyclerView.setLayoutManager(linearLayoutManager);
                FragmentSettingsBinding ki5 = this.binding;
                if (ki5 != null) {
                    SettingsAdapter settingsAdapter2 = this.settingFeatureAdapter;
                    if (settingsAdapter2 != null) {
                        ki5.recyclerFeatures.setAdapter(settingsAdapter2);
                        // API 29 and below gets a three-item list with one extra entry ahead of
                        // Unit and Scale. Newer versions get only Unit and Scale.
                        if (Build.VERSION.SDK_INT <= 29) {
                            String string = getString(2131952113);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = getString(2131951768);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            SettingItem modelFeature7 = new SettingItem(2131231302, 8, string, string2);
                            SettingItem modelFeature8 = new SettingItem(2131231052, getPrefs().getSpeedUnit(), "Unit", "");
                            SettingItem modelFeature9 = new SettingItem(2131231044, getPrefs().getMeterScale(), "Scale", "");
                            List<SettingItem> spdList = CollectionsKt.listOf(new SettingItem[]{modelFeature7, modelFeature8, modelFeature9});
                            // SpeedUtils.speedSamples is a shared static list. It is cleared
                            // before adding, so running P again does not append a second copy of
                            // the items.
                            ArrayList arrayList = SpeedUtils.speedSamples;
                            arrayList.clear();
                            arrayList.addAll(spdList);
                            SettingsAdapter settingsAdapter3 = this.settingFeatureAdapter;
                            if (settingsAdapter3 != null) {
                                settingsAdapter3.submitList(arrayList);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("settingFeatureAdapter");
                                throw null;
                            }
                        } else {
                            SettingItem modelFeature10 = new SettingItem(2131231052, getPrefs().getSpeedUnit(), "Unit", "");
                            SettingItem modelFeature11 = new SettingItem(2131231044, getPrefs().getMeterScale(), "Scale", "");
                            List<SettingItem> spdList2 = CollectionsKt.listOf(new SettingItem[]{modelFeature10, modelFeature11});
                            // Same clear-then-fill as the other branch, so the list holds exactly
                            // the two items.
                            ArrayList arrayList2 = SpeedUtils.speedSamples;
                            arrayList2.clear();
                            arrayList2.addAll(spdList2);
                            SettingsAdapter settingsAdapter4 = this.settingFeatureAdapter;
                            if (settingsAdapter4 != null) {
                                settingsAdapter4.submitList(arrayList2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("settingFeatureAdapter");
                                throw null;
                            }
                        }
                        // The about list gets its own adapter and handler, and it is bound to ki.recyclerAbout
                        // rather than ki.recyclerFeatures.
                        Activity activity = getActivity();
                        AboutChangeHandler aboutChangeHandler = new AboutChangeHandler(this);
                        SettingsAdapter settingsAdapter5 = new SettingsAdapter(activity, aboutChangeHandler);
                        settingsAdapter5.displayMode = 2;
                        this.settingAboutAdapter = settingsAdapter5;
                        getActivity();
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
                        RecyclerView recyclerView2 = ki3.recyclerAbout;
                        recyclerView2.setLayoutManager(linearLayoutManager2);
                        SettingsAdapter settingsAdapter6 = this.settingAboutAdapter;
                        if (settingsAdapter6 != null) {
                            recyclerView2.setAdapter(settingsAdapter6);
                            SettingsAdapter settingsAdapter7 = this.settingAboutAdapter;
                            if (settingsAdapter7 != null) {
                                Context context3 = getContext();
                                // When o() returns null, v receives null instead of the options
                                // from SpeedUtils.getSettingOptions.
                                settingsAdapter7.submitList(context3 != null ? SpeedUtils.getSettingOptions((ContextWrapper) context3) : null);
                                // Each TabClickListener gets a distinct index from 0 to 4, one per
                                // clickable view, to tell the clicks apart.
                                TabClickListener listener = new TabClickListener(this, 0);
                                ki3.premiumRow.setOnClickListener(listener);
                                TabClickListener listener2 = new TabClickListener(this, 1);
                                ki3.privacyRow.setOnClickListener(listener2);
                                TabClickListener listener3 = new TabClickListener(this, 2);
                                ki3.languageRow.setOnClickListener(listener3);
                                // The stored language value is shown as-is in ki.languageText.
                                String language = getPrefs().getLanguage();
                                ki3.languageText.setText(language);
                                TabClickListener listener4 = new TabClickListener(this, 3);
                                ki3.colorIcon.setOnClickListener(listener4);
                                TabClickListener listener5 = new TabClickListener(this, 4);
                                ki3.colorRow.setOnClickListener(listener5);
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
     * On API 33 and above, asks for POST_NOTIFICATIONS through permissionLauncher. Older versions
     * do nothing.
     */
    public final void requestNotificationPermission() {
        Log.d("ttt", "launchNotificationPermission");
        // A check result of 0 means already granted, and in that case no request is launched.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(getActivity(), "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    /**
     * Builds and shows a dialog with a six-column ColorAdapter grid and three text actions.
     */
    public final void showLanguageDialog() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        Activity activity = getActivity();
        LayoutInflater from = LayoutInflater.from(activity);
        X1.n_2 dialogBinding = X1.n_2.o(from);
        AlertDialog create = dialogBuilder.create();
        create.setView((ConstraintLayout) dialogBinding.V);

        // colorPos is read before the dialog opens and handed to the third listener, so that
        // listener has the position that was stored when the dialog was created.
        int colorPos = getPrefs().getColorPos();
        ColorAdapter colorAdapter = new ColorAdapter(AppUtil.getCategories(), getActivity(), getPrefs(), new ActivityResultHandler(this, 1));
        RecyclerView recyclerView = (RecyclerView) dialogBinding.W;
        recyclerView.setHasFixedSize(true);
        getActivity();
        // The grid always has 6 columns. setHasFixedSize is set because the item count does not
        // change the RecyclerView's own size.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        recyclerView.setAdapter(colorAdapter);
        DialogClickListener listener = new DialogClickListener(create, this, 0);
        ((TextView) dialogBinding.Z).setOnClickListener(listener);
        DialogClickListener listener2 = new DialogClickListener(create, this, 1);
        ((TextView) dialogBinding.Y).setOnClickListener(listener2);
        DialogItemClickListener listener3 = new DialogItemClickListener(create, this, colorPos, 2);
        ((TextView) dialogBinding.X).setOnClickListener(listener3);

        // Layout direction is 1 (right-to-left) when a_2.c returns true for the stored language,
        // otherwise 0. Any exception here is ignored so the dialog still opens.
        if (create.getWindow() != null) {
            try {
                Window window = create.getWindow();
                Intrinsics.checkNotNull(window);
                View decorView = window.getDecorView();
                decorView.setLayoutDirection(BaseAdActivity.isRtlLanguage(getPrefs().getLanguage()) ? 1 : 0);
            } catch (Exception e4) {
            }

        }
        // Touching outside the dialog dismisses it. This is set before show().
        create.setCanceledOnTouchOutside(true);
        create.show();
    }
}
