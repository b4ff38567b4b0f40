/*
 * Home screen fragment that puts the map behind two checks: location permission, then the device
 * location setting. onCreateView builds the binding, and onViewCreated registers a connectivity
 * receiver, sets the layouts through updateUi and wires both buttons to LocationClickListener.
 * Three result launchers send permission, location-resolution and app-settings returns to
 * LocationResultHandler, which calls updateUi again. When both checks pass, updateUi posts
 * TaskRunnable 15 after four seconds. Once the map is ready and permission holds,
 * requestLocationUpdates reads the last location from the fused client, which prepare must have
 * created first.
 */
package app.main;

import app.listeners.AppUpdateMapCallback;
import app.listeners.CallbackForwarder;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import app.databinding.FragmentBinding;
import app.map.LocationMapFragment;
import app.network.AppUtil;
import helpers.LocationPermission;

public final class HomeFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Cached so that onDestroyView unregisters through the same activity that onViewCreated
     * registered with.
     */
    public FragmentActivity hostActivity;
    public MarkerOptions markerOptions;
    /**
     * Set only when onCreateView finds every required view. onResume and onViewCreated use it
     * without a try block, so they rely on that having succeeded.
     */
    public FragmentBinding binding;
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. LocationResultHandler.onFailure launches it
     * with a settings-check resolution, and the outcome returns to LocationResultHandler mode 0.
     */
    public final ActivityResultLauncher enableLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LocationResultHandler(this, 0));
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, once per view lifetime.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * Null until prepare runs, and requestLocationUpdates dereferences it.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Stored at the top of onMapReady, so it is kept even when location permission is refused.
     */
    public GoogleMap googleMap;
    /**
     * The Boolean result goes to LocationResultHandler mode 1. On a plain denial that mode may
     * launch this same launcher again.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocationResultHandler(this, 1));
    /**
     * Opens the app details page. Every return, whatever its result code, reaches
     * LocationResultHandler's default branch and refreshes the UI.
     */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LocationResultHandler(this, 2));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // missingId holds the ID of the failed lookup. It starts as the first ID, so a failure on
        // the first view is also reported correctly.
        int missingId = R.id.enablePermission;
        // Each step sets id before its lookup, and each else branch copies id into missingId, so
        // the exception names the first of the thirteen views that is absent. For example, if
        // locationTitle is missing, missingId becomes R.id.locationTitle and the later lookups
        // never run.
        TextView enableButton = ViewBindings.findChildViewById(view, missingId);
        if (enableButton != null) {
            int id = R.id.enableLocation;
            TextView settingsButton = ViewBindings.findChildViewById(view, id);
            if (settingsButton != null) {
                id = R.id.permissionTitle;
                TextView permissionTitle = ViewBindings.findChildViewById(view, id);
                if (permissionTitle != null) {
                    id = R.id.locationTitle;
                    TextView locationTitle = ViewBindings.findChildViewById(view, id);
                    if (locationTitle != null) {
                        id = R.id.homeGuideline;
                        Guideline homeGuideline = ViewBindings.findChildViewById(view, id);
                        if (homeGuideline != null) {
                            id = R.id.locationImage;
                            ImageView locationImage = ViewBindings.findChildViewById(view, id);
                            if (locationImage != null) {
                                id = R.id.homeGuidelineStart;
                                Guideline homeGuidelineStart = ViewBindings.findChildViewById(view, id);
                                if (homeGuidelineStart != null) {
                                    id = R.id.homeGuidelineEnd;
                                    Guideline homeGuidelineEnd = ViewBindings.findChildViewById(view, id);
                                    if (homeGuidelineEnd != null) {
                                        id = R.id.permissionLayout;
                                        ConstraintLayout permissionLayout = ViewBindings.findChildViewById(view, id);
                                        if (permissionLayout != null) {
                                            id = R.id.locationHintLayout;
                                            ConstraintLayout locationHintLayout = ViewBindings.findChildViewById(view, id);
                                            if (locationHintLayout != null) {
                                                id = R.id.locationSettingsLayout;
                                                ConstraintLayout settingsLayout = ViewBindings.findChildViewById(view, id);
                                                if (settingsLayout != null) {
                                                    id = R.id.permissionMessage;
                                                    TextView permissionMessage = ViewBindings.findChildViewById(view, id);
                                                    if (permissionMessage != null) {
                                                        id = R.id.locationMessage;
                                                        TextView locationMessage = ViewBindings.findChildViewById(view, id);
                                                        if (locationMessage != null) {
                                                            // The cast needs the layout root to be a
                                                            // ConstraintLayout. Only six of the found views go
                                                            // into the binding, and the remaining lookups only
                                                            // check that those views exist.
                                                            ConstraintLayout root = (ConstraintLayout)view;
                                                            this.binding = new FragmentBinding(root, enableButton, settingsButton, permissionLayout, locationHintLayout, settingsLayout, 20);
                                                            return root;
                                                        } else {
                                                            missingId = id;
                                                        }
                                                    } else {
                                                        missingId = id;
                                                    }
                                                } else {
                                                    missingId = id;
                                                }
                                            } else {
                                                missingId = id;
                                            }
                                        } else {
                                            missingId = id;
                                        }
                                    } else {
                                        missingId = id;
                                    }
                                } else {
                                    missingId = id;
                                }
                            } else {
                                missingId = id;
                            }
                        } else {
                            missingId = id;
                        }
                    } else {
                        missingId = id;
                    }
                } else {
                    missingId = id;
                }
            } else {
                missingId = id;
            }
        }
        // Reached only after a failed lookup. getResourceName turns the recorded ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        FragmentActivity host;
        String message;
        try {
            this.googleMap = googleMap;
            // The toast path runs only when neither permission is granted. All exceptions,
            // including a failed toast, are swallowed.
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                host = this.requireActivity();
                message = this.getString(R.string.location_permission_needed);
            } else {
                // Runs when either fine or coarse permission is granted. If prepare has not set
                // fusedLocationClient, the resulting exception is caught by the outer handler.
                this.requestLocationUpdates();
                return;
            }
            try {
                Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
                return;
            }
            catch (Exception exception) {
                return;
            }
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pushes this tab's state to static AppUtil LiveData holders: loading on, action button
        // and placeholder off, premium on. setValue is valid here because lifecycle callbacks run
        // on the main thread.
        AppUtil.loadingLiveData.setValue(true);
        AppUtil.actionButtonLiveData.setValue(false);
        AppUtil.placeholderLiveData.setValue(false);
        AppUtil.premiumLiveData.setValue(true);
        // The location-permission flag mirrors LocationPermission.hasLocationPermission.
        if (LocationPermission.hasLocationPermission(this.requireActivity())) {
            AppUtil.locationPermissionLiveData.setValue(true);
        } else {
            AppUtil.locationPermissionLiveData.setValue(false);
        }
        // Whenever LocationPermission.hasLocationPermission is false, both the settings and
        // permission layouts are shown.
        if (LocationPermission.hasLocationPermission(this.requireActivity())) {
            // Same layout rules as updateUi, but without its try block and without posting
            // TaskRunnable 15, so a null binding throws here.
            this.binding.permissionLayout.setVisibility(View.GONE);
            this.binding.enableButton.setText(this.getString(R.string.allow));
            if (LocationMapFragment.isLocationEnabled(this.requireActivity())) {
                this.binding.settingsLayout.setVisibility(View.GONE);
                // Pager swiping is turned off only when the location service is on.
                AppUtil.pagerSwipeLiveData.setValue(false);
            } else {
                this.binding.settingsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.binding.settingsLayout.setVisibility(View.VISIBLE);
            this.binding.permissionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hostActivity keeps its previous value when getActivity() returns null.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.getActivity() != null) {
            this.hostActivity = this.getActivity();
        }
        try {
            // A failed registration is swallowed, for example when hostActivity is still null. The
            // matching unregister in onDestroyView is caught the same way.
            this.hostActivity.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        catch (Exception exception) {
        }
        // Sets the layouts before the click listeners are attached.
        this.updateUi();
        // Mode 0 only asks for permission. Mode 1 also asks the system to turn location on when
        // permission is already held.
        this.binding.enableButton.setOnClickListener(new LocationClickListener(this, 0));
        this.binding.settingsButton.setOnClickListener(new LocationClickListener(this, 1));
    }

    // The receiver registered in onViewCreated goes with the view.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            this.hostActivity.unregisterReceiver(this.connectivityReceiver);
        }
        catch (Exception exception) {
        }
    }

    /**
     * Layout visibility follows two checks: LocationPermission.hasLocationPermission, then whether
     * location is enabled. The task posted after 4000 ms runs only when both pass. Any exception,
     * such as a null binding, leaves the UI unchanged.
     */
    public final void updateUi() {
        try {
            if (LocationPermission.hasLocationPermission(this.requireActivity())) {
                this.binding.permissionLayout.setVisibility(View.GONE);
                this.binding.enableButton.setText(this.getString(R.string.allow));
                if (LocationMapFragment.isLocationEnabled(this.requireActivity())) {
                    this.binding.settingsLayout.setVisibility(View.GONE);
                    // Each updateUi call that passes both checks posts its own task, and earlier
                    // posts are not cancelled.
                    new Handler(Looper.getMainLooper()).postDelayed(new tasks.TaskRunnable(15, this), 4000L);
                } else {
                    this.binding.settingsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.binding.settingsLayout.setVisibility(View.VISIBLE);
                this.binding.permissionLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Creates the fused location client that requestLocationUpdates reads. Runs before the map is
     * requested (TaskRunnable 15).
     */
    public final void prepare() {
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.requireActivity());
    }

    /**
     * The last known location is delivered on the main thread to AppUpdateMapCallback mode 1,
     * wrapped in CallbackForwarder mode 1. Only success is listened for, so a failed lookup
     * produces no callback.
     */
    public final void requestLocationUpdates() {
        Task task = this.fusedLocationClient.getLastLocation();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackForwarder(1, new AppUpdateMapCallback(1, this)));
    }

    /**
     * When LocationPermission.hasLocationPermission holds, this only sets the location-permission flag.
     * Otherwise it requests fine location, and the result arrives at LocationResultHandler mode 1.
     */
    public final void checkPermission() {
        // Exceptions, such as the IllegalStateException from requireActivity on a detached
        // fragment, are swallowed.
        try {
            if (LocationPermission.hasLocationPermission(this.requireActivity())) {
                AppUtil.locationPermissionLiveData.setValue(true);
            } else {
                // Only fine location is requested here, even though onMapReady also accepts coarse
                // location.
                this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
