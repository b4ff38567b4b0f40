/*
 * A screen that lists stored speed-test rows newest first, with ads around them. onCreate checks
 * the layout, opens the history database and attaches a RecyclerView adapter before the first
 * loadHistory. onResume reloads the list each time the screen returns to the front. loadHistory
 * reads every stored row into HistoryItem objects and switches between the list, with an optional
 * native ad, and an empty-state layout. An options dialog routes its two choices through
 * HistoryClickListener, and onReady loads the History_Back_Interstitial placement through the
 * interstitial controller. Several shared AppUtil LiveData values are posted from here, and
 * dataLiveData is also observed.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import app.holder.MultiTypeHolder;

import app.mainscreen.ActivityActionRunner;

import database.HistoryDatabase;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talvovan.fast.speed.test.meter.dph.R;

import app.list.InfoAdapter;

import app.ads.AdPlacement;
import app.ads.InjectedActivity;

import dialog.AlertBuilder;
import dialog.AlertDialogHolder;

import java.util.ArrayList;

import app.model.HistoryItem;

import history.HistoryBinding;

import config.AdConfig;

import app.listeners.HistoryClickListener;
import app.listeners.BaseAdActivity;
import app.listeners.HistoryLiveDataObserver;

import app.network.AppUtil;

import tasks.TaskRunner;


public class HistorySpeedTestActivity extends InjectedActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Newest-first rows from the last loadHistory. It is null, not empty, when the table has no
     * rows or the query fails before the first row.
     */
    public ArrayList historyItems;
    public InfoAdapter historyAdapter;
    /**
     * Opened in onCreate. loadHistory queries the static HistoryDatabase.database rather than this
     * instance, so open() must have run first.
     */
    public HistoryDatabase historyDao;
    /**
     * Holds the most recent dialog from showOptionsDialog; each call replaces it.
     */
    public AlertDialogHolder optionsDialog;
    public HistoryBinding binding;

    public HistorySpeedTestActivity() {
        // injected starts false. The listener registered next runs once a context is available,
        // which happens inside the base onCreate before this class inflates its layout.
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityActionRunner(this, 6));
    }

    @Override
    public final void onReady() {
        // Requests the History_Back_Interstitial placement with the historyBackInterstitial
        // setting. The TaskRunner with mode 17 is the callback handed to the controller.
        this.interstitialController.loadAd(AdPlacement.History_Back_Interstitial, "History_Activity", this, AdConfig.historyBackInterstitial, new TaskRunner(17, this));
    }

    public final void showOptionsDialog() {
        MultiTypeHolder builder = new MultiTypeHolder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_history_options, null);
        TextView firstOption = dialogView.findViewById(R.id.optionDeleteAll);
        TextView secondOption = dialogView.findViewById(R.id.optionCancel);
        // Both options route through HistoryClickListener with modes 2 and 3; modes 0 and 1 are
        // taken by the options area and the back button in onCreate.
        firstOption.setOnClickListener(new HistoryClickListener(this, 2));
        secondOption.setOnClickListener(new HistoryClickListener(this, 3));
        ((AlertBuilder) builder.payload).view = dialogView;
        this.optionsDialog = builder.createDialog();
        this.optionsDialog.setCancelable(true);
        // The window can be null, so the layout direction and background are set only when it
        // exists.
        if (this.optionsDialog.getWindow() != null) {
            try {
                // If the check throws, the default direction is kept.
                this.optionsDialog.getWindow().getDecorView().setLayoutDirection(BaseAdActivity.isRtlLanguage(this.prefs.getLanguage()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            } catch (Exception ignored) {

            }

            // A transparent window background leaves only the inflated view's own drawing visible.
            this.optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Together with setCancelable(true), this lets the back key dismiss the dialog while taps
        // outside it do nothing.
        this.optionsDialog.setCanceledOnTouchOutside(false);
        this.optionsDialog.show();
        // Posts false on dataLiveData, which this activity has observed through
        // HistoryLiveDataObserver since onCreate. LiveData delivers it to that observer only while
        // the activity is at least started.
        AppUtil.dataLiveData.setValue(Boolean.FALSE);
    }

    /**
     * Rebuilds historyItems on every call. onCreate and onResume both call it, so a newly opened
     * screen queries the table twice.
     */
    public final void loadHistory() {
        this.historyItems = new ArrayList<>();
        // Dereferences historyDao, so this throws NullPointerException if onCreate has not set it,
        // even though the query goes through the static field.
        this.historyDao.getClass();
        Cursor cursor = null;
        ArrayList items = null;
        try {
            // The first argument asks for distinct rows. All eighteen columns are named in
            // backticks, and no selection, grouping or ordering is given, so rows come back in
            // SQLite's default order.
            cursor = HistoryDatabase.database.query(true, "wifispeeddb", new String[]{"`id`", "`ping`", "`download`", "`upload`", "`download_graph_entries`", "`upload_graph_entries`", "`ping_graph_entries`", "`network_name`", "`network_type`", "`network_city`", "`network_country`", "`network_signal`", "`network_speed`", "`network_frequency`", "`network_gateway`", "`network_ipaddress`", "`date_time`", "`my_city`"}, null, null, null, null, null, null);
            // A null cursor or zero rows leaves items null, which the check below treats the same
            // as an empty list.
            if (cursor != null && cursor.getCount() > 0) {
                // Newest rows first
                cursor.moveToLast();
                items = new ArrayList<>();
                // Walks backward until the cursor is before the first row. For example, cursor
                // rows with ids 1, 2 and 3 produce a list ordered 3, 2, 1.
                while (!cursor.isBeforeFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String ping = cursor.getString(cursor.getColumnIndex("ping"));
                    String download = cursor.getString(cursor.getColumnIndex("download"));
                    String upload = cursor.getString(cursor.getColumnIndex("upload"));
                    cursor.getString(cursor.getColumnIndex("download_graph_entries"));
                    cursor.getString(cursor.getColumnIndex("upload_graph_entries"));
                    cursor.getString(cursor.getColumnIndex("ping_graph_entries"));
                    String networkName = cursor.getString(cursor.getColumnIndex("network_name"));
                    String networkType = cursor.getString(cursor.getColumnIndex("network_type"));
                    String networkCity = cursor.getString(cursor.getColumnIndex("network_city"));
                    String networkCountry = cursor.getString(cursor.getColumnIndex("network_country"));
                    String networkSignal = cursor.getString(cursor.getColumnIndex("network_signal"));
                    String networkSpeed = cursor.getString(cursor.getColumnIndex("network_speed"));
                    String networkFrequency = cursor.getString(cursor.getColumnIndex("network_frequency"));
                    String networkGateway = cursor.getString(cursor.getColumnIndex("network_gateway"));
                    String networkIpAddress = cursor.getString(cursor.getColumnIndex("network_ipaddress"));
                    String dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
                    String myCity = cursor.getString(cursor.getColumnIndex("my_city"));
                    items.add(new HistoryItem(id, ping, download, upload, networkName, networkType, networkCity, networkCountry, networkSignal, networkSpeed, networkFrequency, networkGateway, networkIpAddress, dateTime, myCity));
                    cursor.moveToPrevious();
                }
            }
        } catch (Exception ignored) {
            // rows read so far are kept
        } finally {
            // Runs whether the read finished, stopped part way or never started, so the cursor is
            // always closed once it exists.
            if (cursor != null) {
                cursor.close();
            }
        }

        this.historyItems = items;
        // Any non-empty list, even a partial one left by a failed read, takes the list branch.
        if (items != null && items.size() > 0) {
            this.binding.emptyLayout.setVisibility(View.GONE);
            // For purchased users the ad container is hidden; for others it is shown and a native
            // ad is requested into it.
            if (!this.prefs.isAppPurchased()) {
                this.findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
                if (AdConfig.historyNativeLarge) {
                    // setMinimumHeight takes pixels, so this reserves 450 pixels for the large
                    // native style before the ad arrives.
                    this.findViewById(R.id.adContainer).setMinimumHeight(450);
                }

                this.loadNativeAd(AdPlacement.History_Native_Admob, AdConfig.historyNative, "History_Native", AdConfig.historyNativeStyle, (LinearLayout) this.findViewById(R.id.adContainer), AdConfig.historyNativeLarge, AdConfig.historyNativeOption);
            } else {
                this.findViewById(R.id.adContainer).setVisibility(View.GONE);
            }

            this.binding.historyRecycler.setVisibility(View.VISIBLE);
            this.binding.contentLayout.setVisibility(View.VISIBLE);
            // The adapter must already exist here, which onCreate ensures by creating it before
            // the first load.
            this.historyAdapter.setItems(this.historyItems);
        } else {
            // The empty branch leaves the adapter's previous items in place. Only the views are
            // switched, and clearViews empties the adapter separately.
            AppUtil.locationLiveData.setValue(Boolean.FALSE);
            this.binding.historyRecycler.setVisibility(View.GONE);
            this.binding.contentLayout.setVisibility(View.GONE);
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the list after all rows were deleted; loadHistory then shows the empty state.
     */
    public final void clearViews() {
        this.historyAdapter.setItems(new ArrayList<>());
    }

    /**
     * Calls the base onDestroy. onDestroy below only delegates here.
     */
    public final void releaseResources() {
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_history_speed_test, null, false);
        // Id of the view checked last, reported if it is missing
        int missingId = R.id.historyContent;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.historyContent) != null) {
            // missingId is set before each lookup, so the error names the first absent view. For
            // example, a layout lacking headerPing throws with the name of R.id.headerPing.
            missingId = R.id.bannerNative_history;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.bannerNative_history) != null) {
                missingId = R.id.adContainer;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.adContainer) != null) {
                    missingId = R.id.headerDate;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.headerDate) != null) {
                        missingId = R.id.historyHeader;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.historyHeader) != null) {
                            missingId = R.id.headerPing;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.headerPing) != null) {
                                missingId = R.id.historyOptions;
                                // The view with id historyOptions becomes the binding's
                                // contentLayout. Its click listener and the visibility switching
                                // in loadHistory both act on this view.
                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.historyOptions);
                                if (contentLayout != null) {
                                    missingId = R.id.emptyLayout;
                                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyLayout);
                                    if (emptyLayout != null) {
                                        missingId = R.id.emptyInner;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyInner) != null) {
                                            missingId = R.id.historyRecycler;
                                            RecyclerView historyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.historyRecycler);
                                            if (historyRecycler != null) {
                                                missingId = R.id.historyOptionsIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.historyOptionsIcon) != null) {
                                                    missingId = R.id.historyBack;
                                                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.historyBack);
                                                    if (backButton != null) {
                                                        missingId = R.id.optionsText;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.optionsText) != null) {
                                                            missingId = R.id.progressBar;
                                                            if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                                                                missingId = R.id.listLayout;
                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.listLayout) != null) {
                                                                    missingId = R.id.headerDownload;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.headerDownload) != null) {
                                                                        missingId = R.id.emptyTitle;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.emptyTitle)
                                                                                != null) {
                                                                            missingId = R.id.headerUpload;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.headerUpload)
                                                                                    != null) {
                                                                                missingId = R.id.topBar;
                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                        R.id.topBar) != null) {
                                                                                    missingId = R.id.titleText;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.titleText)
                                                                                            != null) {
                                                                                        // The root and four looked-up views are kept; the
                                                                                        // rest are only checked for presence. The root must
                                                                                        // be a RelativeLayout or this cast throws.
                                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                                        this.binding = new HistoryBinding(root, contentLayout, emptyLayout,
                                                                                                historyRecycler, backButton);
                                                                                        this.setContentView(root);
                                                                                        // Opened before loadHistory, which reads the static
                                                                                        // database field at once.
                                                                                        this.historyDao = new HistoryDatabase(this, 28);
                                                                                        this.historyDao.open();
                                                                                        this.binding.historyRecycler
                                                                                                .setLayoutManager(new LinearLayoutManager(this));
                                                                                        // Shares this screen's prefs and interstitial
                                                                                        // controller, and must exist before loadHistory
                                                                                        // calls setItems on it.
                                                                                        this.historyAdapter = new InfoAdapter(this, this.prefs, this.interstitialController);
                                                                                        this.binding.historyRecycler.setAdapter(this.historyAdapter);
                                                                                        this.loadHistory();
                                                                                        // This activity is the lifecycle owner, so LiveData
                                                                                        // drops the observer automatically when the activity
                                                                                        // is destroyed.
                                                                                        AppUtil.dataLiveData.observe(this, new HistoryLiveDataObserver(0, this));
                                                                                        this.binding.contentLayout
                                                                                                .setOnClickListener(new HistoryClickListener(this, 0));
                                                                                        this.binding.backButton
                                                                                                .setOnClickListener(new HistoryClickListener(this, 1));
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        this.releaseResources();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here picks up rows added or removed while the screen was in the background,
        // and re-evaluates the purchase check for the ad container.
        this.loadHistory();
        // Four shared LiveData values are set on every resume, after the list has been reloaded.
        AppUtil.loadingLiveData.setValue(Boolean.TRUE);
        AppUtil.actionButtonLiveData.setValue(Boolean.FALSE);
        AppUtil.placeholderLiveData.setValue(Boolean.FALSE);
        AppUtil.premiumLiveData.setValue(Boolean.TRUE);
    }

}
