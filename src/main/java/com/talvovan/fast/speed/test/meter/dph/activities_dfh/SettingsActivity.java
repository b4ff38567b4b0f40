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

import app.ads2.AdActivity2;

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

/**
 * Settings screen. It builds its view binding by hand, shows a native ad only to non-premium
 * users, tints its icons with the saved theme colour, and opens the theme picker and the access
 * dialogs.
 */
public final class SettingsActivity extends AdActivity2 {

    public int selectedIndex = -1;
    public ActivityResultLauncher monitorResultLauncher;
    public ActivityResultLauncher dataResultLauncher;
    public SettingsAdapter settingFeatureAdapter;
    public SettingsAdapter settingAboutAdapter;
    public float scaleFactor;

    public ActivitySettingsBinding binding;

    public AlertDialogHolder mDialog;

    /**
     * These launchers are registered as field initializers, so registration happens at
     * construction, before the activity is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsCallback(0, this));
    public final ActivityResultLauncher accessLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SettingsCallback(2, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root must be a ConstraintLayout, because it is cast to one when the binding is
        // built.
        View root = getLayoutInflater().inflate(2131558437, null, false);
        LinearLayout adFrame = requireView(root, 2131361897);
        // The result is discarded. The call only checks that the view exists and throws if the
        // layout lacks it.
        requireView(root, 2131361944);
        TextView highlightLabel = requireView(root, 2131361993);
        requireView(root, 2131362056);
        requireView(root, 2131362058);
        ConstraintLayout rowOne = requireView(root, 2131362059);
        ConstraintLayout rowTwo = requireView(root, 2131362060);
        ConstraintLayout premiumRow = requireView(root, 2131362061);
        ConstraintLayout rowThree = requireView(root, 2131362063);
        requireView(root, 2131362064);
        requireView(root, 2131362077);
        requireView(root, 2131362078);
        requireView(root, 2131362079);
        requireView(root, 2131362080);
        TextView versionText = requireView(root, 2131362081);
        ImageView tintedIcon1 = requireView(root, 2131362239);
        requireView(root, 2131362243);
        requireView(root, 2131362248);
        ImageView tintedIcon2 = requireView(root, 2131362251);
        requireView(root, 2131362257);
        ImageView tintedIcon3 = requireView(root, 2131362259);
        ShapeableImageView colorIcon = requireView(root, 2131362266);
        ImageView tintedIcon4 = requireView(root, 2131362269);
        RecyclerView aboutList = requireView(root, 2131362521);
        RecyclerView featureList = requireView(root, 2131362524);
        requireView(root, 2131362530);
        requireView(root, 2131362561);
        requireView(root, 2131362720);
        requireView(root, 2131362724);
        requireView(root, 2131362725);
        requireView(root, 2131362726);
        requireView(root, 2131362729);
        requireView(root, 2131362731);
        requireView(root, 2131362732);
        requireView(root, 2131362734);
        requireView(root, 2131362735);
        TextView languageText = requireView(root, 2131362738);
        requireView(root, 2131362745);
        requireView(root, 2131362747);
        binding = new ActivitySettingsBinding((ConstraintLayout) root, adFrame, highlightLabel, rowOne, rowTwo, premiumRow, rowThree,
                versionText, tintedIcon1, tintedIcon2, tintedIcon3, colorIcon, tintedIcon4, aboutList, featureList,
                languageText);
        setContentView(getBinding().root);


        // The ad frame is shown only when the user is not premium and the ad manager allows ads.
        // In every other case it is GONE, so it takes no space.
        if (!getPurchasePreferences().isPremium() && getInternetController().isNetworkAvailable()) {
            binding.adContainer.setVisibility(View.VISIBLE);
            configureAd(
                    AdPlacement.SettingNativeAdmob,
                    AdConfig.nativeEnabled,
                    "Testing_Process_Native",
                    AdConfig.nativeMediaEnabled,
                    binding.adContainer,
                    AdConfig.nativeLayout,
                    AdConfig.isEquirectangularRadius
            );
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        // Registering here is still valid only because onCreate runs before the activity reaches
        // STARTED. Moving this later would make registerForActivityResult throw.
        monitorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsCallback(3, this));

        dataResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsCallback(4, this));


        // The stored theme index must be a valid position in the categories list, or get() throws
        // IndexOutOfBoundsException.
        int cat = ContextCompat.getColor(this, ((ColorItem) AppUtil.getCategories().get(getPurchasePreferences().getThemeIndex())).colorRes);
        // The colour goes into a static field, so it is shared process-wide. The tints below read
        // it from there.
        int color = BaseListAdapter.counter = cat;
        binding.privacyIcon.setColorFilter(color);
        binding.premiumIcon.setColorFilter(BaseListAdapter.counter);
        binding.languageIcon.setColorFilter(BaseListAdapter.counter);
        binding.colorRowIcon.setColorFilter(BaseListAdapter.counter);
        binding.colorIcon.setColorFilter(BaseListAdapter.counter);
        binding.premiumBadge.getBackground().setColorFilter(BaseListAdapter.counter, PorterDuff.Mode.SRC_ATOP);


        // Shown when the package lookup fails or the manifest gives no versionName.
        String versionName = "Unknown";
        try {
            PackageInfo pInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } else {

                pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            }
            String v = pInfo.versionName;
            if (v != null) versionName = v;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.versionText.setText(versionName);




        // The premium row is hidden once the user is premium and shown otherwise. This check is
        // separate from the ad check above.
        if (getPurchasePreferences().isPremium()) {
            binding.premiumRow.setVisibility(View.GONE);
        } else {
            binding.premiumRow.setVisibility(View.VISIBLE);
        }


        setupFeatures();


        // The about list uses displayMode 2, while the feature list in setupFeatures uses
        // displayMode 1.
        settingAboutAdapter = new SettingsAdapter(getActivity(), new SettingsMenuCallback(this));
        settingAboutAdapter.displayMode = 2;
        binding.recyclerAbout.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerAbout.setAdapter(settingAboutAdapter);
        settingAboutAdapter.setItems(SpeedUtils.getSettingOptions(getActivity()));



        binding.premiumRow.setOnClickListener(new SettingsClickListener(1, this));
        binding.privacyRow.setOnClickListener(new SettingsClickListener(2, this));
        binding.languageRow.setOnClickListener(new SettingsClickListener(3,this));


        // Shows the stored language string as-is.
        String theme = getPurchasePreferences().getLanguage();
        binding.languageText.setText(theme);


        binding.colorIcon.setOnClickListener(new SettingsClickListener(4, this));

        binding.colorRow.setOnClickListener(new SettingsClickListener(5, this));


    }

    // Looks up a required child view and fails with its resource name when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        T child = (T) ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }


    /**
     * Creates a new adapter each time it is called, so the monitor rows reflect the current
     * preferences. A monitor row gets state 4 when its preference is true and 0 otherwise.
     */
    public final void setupFeatures() {
        settingFeatureAdapter = new SettingsAdapter(getActivity(), new SettingsUsersCallback(this));
        settingFeatureAdapter.displayMode = 1;
        binding.recyclerFeatures.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerFeatures.setAdapter(settingFeatureAdapter);

        List optionList;
        // The WiFi device row exists only on Android 10 (Q) and lower. Every row after it
        // therefore sits one position later there: "Monitor Speed" is at index 1 on Q and lower,
        // and at index 0 above Q.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            optionList = CollectionsKt.listOf(new SettingItem[]{
                    new SettingItem(2131231302, 0, "Who is Using My WiFi", "Find the devices connected to your Wifi Network"),
                    new SettingItem(2131231129, getPurchasePreferences().prefs.getBoolean("monitorSpeed", false) ? 4 : 0, "Monitor Speed", "Display your internet speed in notifications"),
                    new SettingItem(2131230932, getPurchasePreferences().prefs.getBoolean("monitorData", false) ? 4 : 0, "Monitor Data Usage", "Display your data usage in notifications"),
                    new SettingItem(2131230932, 1, "Unit", ""),
                    new SettingItem(2131230932, 1, "Scale", ""),
                    new SettingItem(2131230932, 0, "Chart Type", "Multiple Chart Styles")
            });
        } else {
            optionList = CollectionsKt.listOf(new SettingItem[]{
                    new SettingItem(2131231129, getPurchasePreferences().prefs.getBoolean("monitorSpeed", false) ? 4 : 0, "Monitor Speed", "Display your internet speed in notifications"),
                    new SettingItem(2131230932, getPurchasePreferences().prefs.getBoolean("monitorData", false) ? 4 : 0, "Monitor Data Usage", "Display your data usage in notifications"),
                    new SettingItem(2131230932, 1, "Unit", ""),
                    new SettingItem(2131230932, 1, "Scale", ""),
                    new SettingItem(2131230932, 0, "Chart Type", "Multiple Chart Styles")
            });

        }



        // The shared static list is cleared and refilled rather than replaced, so anything holding
        // that same list object sees the new rows.
        SpeedUtils.speedSamples.clear();
        SpeedUtils.speedSamples.addAll(optionList);
        settingFeatureAdapter.setItems(SpeedUtils.speedSamples);
    }


    public final void showColorPickerDialog() {
        MultiTypeHolder themeBuilder = new MultiTypeHolder(this);
        FragmentBinding dialogBinding = FragmentBinding.inflate(LayoutInflater.from(this));
        AlertDialogHolder dialog = themeBuilder.createDialog();
        dialog.setView((ConstraintLayout) dialogBinding.root);

        // Read before the dialog opens. The select listener then receives the index as it was when
        // the picker appeared.
        int initialSelectedIndex = getPurchasePreferences().getThemeIndex();
        ColorAdapter adapter = new ColorAdapter(AppUtil.getCategories(), getActivity(), getPurchasePreferences(), new SettingsCallback(1, this));
        ((RecyclerView) dialogBinding.colorList).setHasFixedSize(true);
        ((RecyclerView) dialogBinding.colorList).setLayoutManager(new GridLayoutManager(this, 6));
        ((RecyclerView) dialogBinding.colorList).setAdapter(adapter);


        ThemeDialogClickListener classCasting = new ThemeDialogClickListener(dialog, this, 0);
        ((TextView) dialogBinding.dismissButton).setOnClickListener(classCasting);

        ThemeDialogClickListener dialogInitializingNotifications = new ThemeDialogClickListener(dialog, this, 1);
        ((TextView) dialogBinding.doneButton).setOnClickListener(dialogInitializingNotifications);

        DialogItemClickListener openDialogListener = new DialogItemClickListener(dialog, this, initialSelectedIndex, 1);
        ((TextView) dialogBinding.selectButton).setOnClickListener(openDialogListener);


        if (dialog.getWindow() != null) {
            try {
                Window window = dialog.getWindow();
                // A direction of 1 is View.LAYOUT_DIRECTION_RTL and 0 is LTR, chosen from the
                // stored language. Any exception is swallowed so the dialog still opens with the
                // default direction.
                int layoutDirection = isRtlLanguage(getPurchasePreferences().getLanguage()) ? 1 : 0;
                window.getDecorView().setLayoutDirection(layoutDirection);
            } catch (Exception e) {
            }
        }
        // Tapping outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * settingType is passed unchanged to the OK listener. The dialog is kept in mDialog so
     * listeners can reach it through getDialog().
     */
    public final void showAccessDialog(final int settingType) {
        MultiTypeHolder builder = new MultiTypeHolder(this);
        View view = LayoutInflater.from(this).inflate(2131558474, null);

        // These lookups are not checked like requireView. If an id is missing, the setText or
        // setOnClickListener call that follows throws.
        TextView btnOK = view.findViewById(2131362706);
        TextView btnCancel = view.findViewById(2131362705);

        TextView txtMessage = view.findViewById(2131361918);
        TextView txtDesc = view.findViewById(2131362197);
        txtMessage.setText("Allow Speed Monitor Access");
        txtDesc.setText("Internet Speed Monitor Access Service Will be used to monitor internet speed and you can change the authorization later in device settings.");

        btnOK.setOnClickListener(new SettingsPermissionClickListener(settingType, this));

        btnCancel.setOnClickListener(new SettingsClickListener(0, this));

        mDialog = builder.createDialog();
        getDialog().setView(view);
        getDialog().setCancelable(true);

        if (getDialog().getWindow() != null) {
            try {
                // A failure while setting the direction is ignored, and the transparent background
                // below is still applied.
                Window activity = getDialog().getWindow();
                activity.getDecorView().setLayoutDirection(isRtlLanguage(
                        getPurchasePreferences().getLanguage()
                ) ? 1 : 0);
            } catch (Exception unused) {
            }
            Window window = getDialog().getWindow();
            // The transparent background removes the window's default background, so only the
            // inflated layout is drawn.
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

    public final ActivitySettingsBinding getBinding() {
        return binding;
    }

    public final AlertDialogHolder getDialog() {
        return this.mDialog;
    }

    public static final int DEFAULT_MODE = 0;

}
