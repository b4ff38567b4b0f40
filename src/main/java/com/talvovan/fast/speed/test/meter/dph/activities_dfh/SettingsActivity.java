/*
 * Builds the settings screen and wires its rows, lists and dialogs. onCreate inflates the layout,
 * checks that every expected child view exists and packs the ones it uses into the binding. It
 * then shows a native ad only for non-premium users with a network connection. Next it tints the
 * icons with the stored theme colour and fills the feature and about lists through two
 * SettingsAdapter instances. Rows and dialog buttons hand their clicks to listener objects that
 * get this activity and a case number. The colour and access dialogs take their layout direction
 * from the stored language. The access dialog is kept in mDialog for later reach through
 * getDialog().
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import app.holder.MultiTypeHolder;

import kotlin.collections.CollectionsKt;

import app.databinding.FragmentBinding;

import app.listeners.SettingsPermissionClickListener;
import app.listeners.SettingsUsersCallback;
import app.listeners.SettingsMenuCallback;
import app.listeners.SettingsCallback;
import app.listeners.SettingsClickListener;
import app.listeners.ThemeDialogClickListener;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ColorAdapter;
import app.list.SettingsAdapter;
import app.list.BaseListAdapter;

import databinding.ActivitySettingsBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvovan.fast.speed.test.meter.dph.R;

import app.ads.NativeAdActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import dialog.AlertDialogHolder;

import app.mainscreen.DialogItemClickListener;

import app.ads.AdPlacement;

import app.network.AppUtil;

import config.AdConfig;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import app.model.ColorItem;
import app.settings.AppSettings;
import models.SettingItem;

import speedtest.SpeedUtils;

import java.util.List;

public final class SettingsActivity extends NativeAdActivity {

    public int selectedIndex = -1;
    public ActivityResultLauncher monitorResultLauncher;
    public ActivityResultLauncher dataResultLauncher;
    public SettingsAdapter settingFeatureAdapter;
    public SettingsAdapter settingAboutAdapter;
    public float scaleFactor;

    public ActivitySettingsBinding binding;

    public AlertDialogHolder mDialog;

    /**
     * Registered in field initializers, which run before onCreate, because result launchers must
     * be registered before the activity reaches the started state.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsCallback(0, this));
    public final ActivityResultLauncher accessLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SettingsCallback(2, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent. The root is later cast to ConstraintLayout for the binding, so
        // the layout's root must be one or the cast throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // requireView throws as soon as any listed id is absent from the layout. The calls whose
        // result is dropped only check that the view is present; the kept ones go into the
        // binding.
        LinearLayout adFrame = requireView(root, R.id.adContainer);
        requireView(root, R.id.premiumArrow);
        TextView premiumBadge = requireView(root, R.id.premiumBadge);
        requireView(root, R.id.settingsGeneral);
        requireView(root, R.id.settingsAbout);
        ConstraintLayout languageRow = requireView(root, R.id.languageRow);
        ConstraintLayout privacyRow = requireView(root, R.id.privacyRow);
        ConstraintLayout premiumRow = requireView(root, R.id.premiumRow);
        ConstraintLayout colorRow = requireView(root, R.id.colorRow);
        requireView(root, R.id.settingsFeatures);
        requireView(root, R.id.generalTitle);
        requireView(root, R.id.featuresTitle);
        requireView(root, R.id.aboutTitle);
        requireView(root, R.id.versionLabel);
        TextView versionText = requireView(root, R.id.versionText);
        ImageView premiumIcon = requireView(root, R.id.premiumIcon);
        requireView(root, R.id.languageArrow);
        requireView(root, R.id.privacyArrow);
        ImageView languageIcon = requireView(root, R.id.languageIcon);
        requireView(root, R.id.colorArrow);
        ImageView privacyIcon = requireView(root, R.id.privacyIcon);
        ShapeableImageView colorIcon = requireView(root, R.id.colorIcon);
        ImageView colorRowIcon = requireView(root, R.id.colorRowIcon);
        RecyclerView aboutList = requireView(root, R.id.recyclerAbout);
        RecyclerView featureList = requireView(root, R.id.recyclerFeatures);
        requireView(root, R.id.recyclerReviews);
        requireView(root, R.id.settingsScroll);
        requireView(root, R.id.premiumTitle);
        requireView(root, R.id.premiumSubtitle);
        requireView(root, R.id.languageTitle);
        requireView(root, R.id.privacyTitle);
        requireView(root, R.id.privacySubtitle);
        requireView(root, R.id.colorTitle);
        requireView(root, R.id.colorSubtitle);
        requireView(root, R.id.featuresHeader);
        requireView(root, R.id.screenTitle);
        TextView languageText = requireView(root, R.id.languageText);
        requireView(root, R.id.aboutHeader);
        requireView(root, R.id.appInfoText);
        // The binding holds only the views this class reads later; the rest were checked for
        // presence above.
        binding = new ActivitySettingsBinding((ConstraintLayout) root, adFrame, premiumBadge, languageRow, privacyRow, premiumRow, colorRow,
                versionText, premiumIcon, languageIcon, privacyIcon, colorIcon, colorRowIcon, aboutList, featureList,
                languageText);
        setContentView(getBinding().root);


        // Both conditions must hold for the ad. A premium user, or a free user with no network,
        // gets the container set to GONE, so it takes no space in the layout.
        if (!getPurchasePreferences().isPremium() && getInternetController().isNetworkAvailable()) {
            binding.adContainer.setVisibility(View.VISIBLE);
            configureAd(
                    AdPlacement.SettingNativeAdmob,
                    AdConfig.nativeEnabled,
                    "Testing_Process_Native",
                    AdConfig.nativeMediaEnabled,
                    binding.adContainer,
                    AdConfig.nativeLayout,
                    AdConfig.nativeAllowRefresh
            );
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        // Registering here is still allowed, since onCreate runs before the activity is started.
        monitorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsCallback(3, this));

        dataResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsCallback(4, this));


        // The stored theme index picks an entry from AppUtil.getCategories(), and its colour
        // resource is resolved. An index outside the list throws IndexOutOfBoundsException. For
        // example, index 2 uses the third ColorItem.
        int color = ContextCompat.getColor(this, ((ColorItem) AppUtil.getCategories().get(getPurchasePreferences().getThemeIndex())).colorRes);
        // Stored in a static field so adapters created after this point read the same colour. It
        // is set before the two SettingsAdapter instances below are built.
        BaseListAdapter.themeColor = color;
        binding.privacyIcon.setColorFilter(color);
        binding.premiumIcon.setColorFilter(BaseListAdapter.themeColor);
        binding.languageIcon.setColorFilter(BaseListAdapter.themeColor);
        binding.colorRowIcon.setColorFilter(BaseListAdapter.themeColor);
        binding.colorIcon.setColorFilter(BaseListAdapter.themeColor);
        // SRC_ATOP colours only the drawn pixels of the badge background and keeps its shape.
        binding.premiumBadge.getBackground().setColorFilter(BaseListAdapter.themeColor, PorterDuff.Mode.SRC_ATOP);


        // Stays "Unknown" if the package lookup fails or the package has no versionName.
        String versionName = "Unknown";
        try {
            PackageInfo pInfo;
            // Both branches look up this app's own package. API 28 and above passes no flags and
            // older levels pass GET_META_DATA; only versionName is read either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } else {

                pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            }
            String v = pInfo.versionName;
            if (v != null) versionName = v;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, and the label falls back to "Unknown".
            e.printStackTrace();
        }
        binding.versionText.setText(versionName);




        // Uses the same premium flag as the ad check, so premium users see neither the ad nor the
        // upgrade row.
        if (getPurchasePreferences().isPremium()) {
            binding.premiumRow.setVisibility(View.GONE);
        } else {
            binding.premiumRow.setVisibility(View.VISIBLE);
        }


        // Must come after binding is assigned, because setupFeatures reads
        // binding.recyclerFeatures.
        setupFeatures();


        // The about list uses display mode 2 and the feature list uses mode 1; its items come from
        // SpeedUtils.getSettingOptions.
        settingAboutAdapter = new SettingsAdapter(getActivity(), new SettingsMenuCallback(this));
        settingAboutAdapter.displayMode = 2;
        binding.recyclerAbout.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerAbout.setAdapter(settingAboutAdapter);
        settingAboutAdapter.setItems(SpeedUtils.getSettingOptions(getActivity()));



        // Each row gets the same listener class with its own case number: 1 premium, 2 privacy, 3
        // language, 4 colour icon and 5 colour row. Case 0 serves the access dialog's Cancel
        // button.
        binding.premiumRow.setOnClickListener(new SettingsClickListener(1, this));
        binding.privacyRow.setOnClickListener(new SettingsClickListener(2, this));
        binding.languageRow.setOnClickListener(new SettingsClickListener(3,this));


        // The stored language text is shown as is; the dialogs also read it to choose the layout
        // direction.
        String language = getPurchasePreferences().getLanguage();
        binding.languageText.setText(language);


        binding.colorIcon.setOnClickListener(new SettingsClickListener(4, this));

        binding.colorRow.setOnClickListener(new SettingsClickListener(5, this));


    }

    // Looks up a required child view and fails with its resource name when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // The cast is unchecked, so a view of the wrong type surfaces as a ClassCastException at
        // the caller's assignment, not here.
        T child = (T) ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }


    /**
     * Creates a fresh feature adapter and fills it from the current preferences, so calling it
     * again rebuilds the list with current toggle states. The second SettingItem argument is 4
     * when the "monitorSpeed" or "monitorData" preference is true and 0 when it is false or unset;
     * Unit and Scale always get 1. The items end up in the static SpeedUtils.speedSamples list,
     * which the adapter is given directly, so other readers of that list see the same entries.
     */
    public final void setupFeatures() {
        settingFeatureAdapter = new SettingsAdapter(getActivity(), new SettingsUsersCallback(this));
        settingFeatureAdapter.displayMode = 1;
        binding.recyclerFeatures.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerFeatures.setAdapter(settingFeatureAdapter);

        List optionList;
        // On API 29 (Q) and lower the list has six items, starting with "Who is Using My WiFi". On
        // API 30 and above that entry is left out, leaving five.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            optionList = CollectionsKt.listOf(new SettingItem[]{
                    new SettingItem(R.drawable.who_is_using, 0, "Who is Using My WiFi", "Find the devices connected to your Wifi Network"),
                    new SettingItem(R.drawable.monitor_speed, getPurchasePreferences().prefs.getBoolean("monitorSpeed", false) ? 4 : 0, "Monitor Speed", "Display your internet speed in notifications"),
                    new SettingItem(R.drawable.data_usage, getPurchasePreferences().prefs.getBoolean("monitorData", false) ? 4 : 0, "Monitor Data Usage", "Display your data usage in notifications"),
                    new SettingItem(R.drawable.data_usage, 1, "Unit", ""),
                    new SettingItem(R.drawable.data_usage, 1, "Scale", ""),
                    new SettingItem(R.drawable.data_usage, 0, "Chart Type", "Multiple Chart Styles")
            });
        } else {
            optionList = CollectionsKt.listOf(new SettingItem[]{
                    new SettingItem(R.drawable.monitor_speed, getPurchasePreferences().prefs.getBoolean("monitorSpeed", false) ? 4 : 0, "Monitor Speed", "Display your internet speed in notifications"),
                    new SettingItem(R.drawable.data_usage, getPurchasePreferences().prefs.getBoolean("monitorData", false) ? 4 : 0, "Monitor Data Usage", "Display your data usage in notifications"),
                    new SettingItem(R.drawable.data_usage, 1, "Unit", ""),
                    new SettingItem(R.drawable.data_usage, 1, "Scale", ""),
                    new SettingItem(R.drawable.data_usage, 0, "Chart Type", "Multiple Chart Styles")
            });

        }



        // Clearing first keeps repeated calls from adding duplicates to the shared list.
        SpeedUtils.speedSamples.clear();
        SpeedUtils.speedSamples.addAll(optionList);
        settingFeatureAdapter.setItems(SpeedUtils.speedSamples);
    }


    /**
     * Opens a dialog with a grid of theme colours taken from AppUtil.getCategories(). ColorAdapter
     * gets the preferences and a SettingsCallback with case 1. Apply, Reset and Cancel each close
     * over the dialog.
     */
    public final void showColorPickerDialog() {
        MultiTypeHolder themeBuilder = new MultiTypeHolder(this);
        FragmentBinding dialogBinding = FragmentBinding.inflate(LayoutInflater.from(this));
        AlertDialogHolder dialog = themeBuilder.createDialog();
        dialog.setView(dialogBinding.root);

        // Read before the dialog opens, so the Cancel handler receives the index as it was when
        // the dialog opened, whatever the user taps afterwards.
        int initialSelectedIndex = getPurchasePreferences().getThemeIndex();
        ColorAdapter adapter = new ColorAdapter(AppUtil.getCategories(), getActivity(), getPurchasePreferences(), new SettingsCallback(1, this));
        dialogBinding.colorRecycler.setHasFixedSize(true);
        // Six columns, so for example 12 colours fill two rows.
        dialogBinding.colorRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        dialogBinding.colorRecycler.setAdapter(adapter);


        dialogBinding.applyButton.setOnClickListener(new ThemeDialogClickListener(dialog, this, 0));

        dialogBinding.resetButton.setOnClickListener(new ThemeDialogClickListener(dialog, this, 1));

        dialogBinding.cancelButton.setOnClickListener(new DialogItemClickListener(dialog, this, initialSelectedIndex, 1));


        if (dialog.getWindow() != null) {
            try {
                Window window = dialog.getWindow();
                // The direction is chosen from the stored language. Any exception is swallowed so the
                // dialog still opens with the default direction.
                int layoutDirection = isRtlLanguage(getPurchasePreferences().getLanguage()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
                window.getDecorView().setLayoutDirection(layoutDirection);
            } catch (Exception e) {
            }
        }
        // Touching outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Shows the monitor-access prompt. Allow passes settingType on to
     * SettingsPermissionClickListener, and Cancel uses SettingsClickListener case 0. Each call
     * replaces mDialog with the new dialog, and the remaining setup goes through getDialog().
     */
    public final void showAccessDialog(final int settingType) {
        MultiTypeHolder builder = new MultiTypeHolder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_monitor_access, null);

        TextView btnOK = view.findViewById(R.id.accessAllow);
        TextView btnCancel = view.findViewById(R.id.accessCancel);

        TextView txtMessage = view.findViewById(R.id.accessTitle);
        TextView txtDesc = view.findViewById(R.id.accessDescription);
        txtMessage.setText("Allow Speed Monitor Access");
        txtDesc.setText("Internet Speed Monitor Access Service Will be used to monitor internet speed and you can change the authorization later in device settings.");

        btnOK.setOnClickListener(new SettingsPermissionClickListener(settingType, this));

        btnCancel.setOnClickListener(new SettingsClickListener(0, this));

        mDialog = builder.createDialog();
        getDialog().setView(view);
        getDialog().setCancelable(true);

        // The direction is chosen as in the colour dialog, and failures are swallowed the same
        // way.
        if (getDialog().getWindow() != null) {
            try {
                Window window = getDialog().getWindow();
                window.getDecorView().setLayoutDirection(isRtlLanguage(
                        getPurchasePreferences().getLanguage()
                ) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            } catch (Exception unused) {
            }
            // Set after the try block, so the transparent background is applied even if setting
            // the direction threw; the inflated layout then supplies the visible background.
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().show();
    }

    /** The settings store; this screen's name for getPrefs(). */
    public final AppSettings getPurchasePreferences() {
        return getPrefs();
    }

    /** This screen, as the adapters and the colour dialog take it. */
    public final Activity getActivity() {
        return getContext();
    }

    /**
     * Null until onCreate assigns the binding.
     */
    public final ActivitySettingsBinding getBinding() {
        return binding;
    }

    /**
     * Null until showAccessDialog has run at least once.
     */
    public final AlertDialogHolder getDialog() {
        return this.mDialog;
    }

    public static final int DEFAULT_MODE = 0;

}
