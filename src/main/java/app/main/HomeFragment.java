package app.main;

import app.listeners.AppUpdateMapCallback;
import app.listeners.CallbackForwarder;

import android.content.Context;
import android.content.IntentFilter;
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

import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import app.databinding.FragmentBinding;
import app.map.LocationMapFragment;
import app.network.AppUtil;
import helpers.LocationPermission;

/**
 * Home screen that walks the user through granting location permission and enabling the location
 * service, then hands the map to location updates.
 */
public final class HomeFragment extends BaseFragment implements OnMapReadyCallback {
    public FragmentActivity activity2;
    public MarkerOptions adsManager;
    public FragmentBinding binding;
    /**
     * The launchers are field initializers, so they exist before any lifecycle callback runs. Each
     * routes its result to LocationResultHandler, whose mode selects the branch.
     */
    public final ActivityResultLauncher enableLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LocationResultHandler(this, 0));
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public FusedLocationProviderClient fusedLocationClient;
    public GoogleMap locationResult;
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocationResultHandler(this, 1));
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LocationResultHandler(this, 2));

    /**
     * Inflates the layout and looks up every required child. The first lookup that returns null
     * aborts with an exception naming that resource.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558483, viewGroup, false);
        // i2 holds the ID of the failed lookup. It starts as the first ID, so a failure on the
        // first view is also reported correctly.
        int i2 = 2131361926;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            int i3 = 2131361927;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i3);
            if (textView2 != null) {
                i3 = 2131361971;
                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i3);
                if (textView3 != null) {
                    i3 = 2131361972;
                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, i3);
                    if (textView4 != null) {
                        i3 = 2131362182;
                        Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, i3);
                        if (guideline != null) {
                            i3 = 2131362215;
                            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i3);
                            if (imageView != null) {
                                i3 = 2131362227;
                                Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(view, i3);
                                if (guideline2 != null) {
                                    i3 = 2131362228;
                                    Guideline guideline3 = (Guideline)ViewBindings.findChildViewById(view, i3);
                                    if (guideline3 != null) {
                                        i3 = 2131362283;
                                        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i3);
                                        if (constraintLayout != null) {
                                            i3 = 2131362284;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, i3);
                                            if (constraintLayout2 != null) {
                                                i3 = 2131362314;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, i3);
                                                if (constraintLayout3 != null) {
                                                    i3 = 2131362699;
                                                    TextView textView5 = (TextView)ViewBindings.findChildViewById(view, i3);
                                                    if (textView5 != null) {
                                                        i3 = 2131362700;
                                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(view, i3);
                                                        if (textView6 != null) {
                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout)view;
                                                            // Only some of the views found above go into the
                                                            // binding. The rest are looked up just to enforce
                                                            // that they exist.
                                                            this.binding = new FragmentBinding(constraintLayout4, textView, textView2, constraintLayout, constraintLayout2, constraintLayout3, 20);
                                                            return constraintLayout4;
                                                        } else {
                                                            i2 = i3;
                                                        }
                                                    } else {
                                                        i2 = i3;
                                                    }
                                                } else {
                                                    i2 = i3;
                                                }
                                            } else {
                                                i2 = i3;
                                            }
                                        } else {
                                            i2 = i3;
                                        }
                                    } else {
                                        i2 = i3;
                                    }
                                } else {
                                    i2 = i3;
                                }
                            } else {
                                i2 = i3;
                            }
                        } else {
                            i2 = i3;
                        }
                    } else {
                        i2 = i3;
                    }
                } else {
                    i2 = i3;
                }
            } else {
                i2 = i3;
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * Stores the map handle. Location updates start when either fine or coarse location is
     * granted.
     */
    @Override
    public final void onMapReady(GoogleMap googleMapHandle) {
        FragmentActivity context2;
        String string;
        try {
            this.locationResult = googleMapHandle;
            // The toast path runs only when both checks return nonzero. All exceptions, including
            // a failed toast, are swallowed.
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                context2 = this.requireActivity();
                string = this.getString(2131951818);
                boolean bl = AppUtil.toastEnabled;
            } else {
                this.requestLocationUpdates();
                return;
            }
            try {
                Toast.makeText((Context)context2, (CharSequence)string, (int)0).show();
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

    /**
     * Resets the shared live-data flags, then applies the same visibility rules as updateUi,
     * without scheduling the delayed task.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUtil.loadingLiveData.setValue(true);
        AppUtil.actionButtonLiveData.setValue(false);
        AppUtil.placeholderLiveData.setValue(false);
        AppUtil.premiumLiveData.setValue(true);
        // The offline flag mirrors z1.a_2.g.
        if (LocationPermission.hasLocationPermission(this.requireActivity())) {
            AppUtil.locationPermissionLiveData.setValue(true);
        } else {
            AppUtil.locationPermissionLiveData.setValue(false);
        }
        // Whenever z1.a_2.g is false, both the settings and permission layouts are shown.
        if (LocationPermission.hasLocationPermission(this.requireActivity())) {
            FragmentBinding fragmentBinding = this.binding;
            ((ConstraintLayout) fragmentBinding.permissionLayout).setVisibility(8);
            fragmentBinding = this.binding;
            String string = this.getString(2131951655);
            ((TextView) fragmentBinding.enableButton).setText((CharSequence)string);
            if (LocationMapFragment.isLocationEnabled(this.requireActivity())) {
                fragmentBinding = this.binding;
                ((ConstraintLayout) fragmentBinding.settingsLayout).setVisibility(8);
                // The dark-mode flag is cleared only when the location service is on.
                AppUtil.pagerSwipeLiveData.setValue(false);
            } else {
                fragmentBinding = this.binding;
                ((ConstraintLayout) fragmentBinding.settingsLayout).setVisibility(0);
            }
        } else {
            FragmentBinding fragmentBinding = this.binding;
            ((ConstraintLayout) fragmentBinding.settingsLayout).setVisibility(0);
            fragmentBinding = this.binding;
            ((ConstraintLayout) fragmentBinding.permissionLayout).setVisibility(0);
        }
    }

    /**
     * activity2 keeps its previous value when m() returns null.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.getActivity() != null) {
            this.activity2 = this.getActivity();
        }
        // A failed receiver registration is ignored so that view setup still completes.
        try {
            Context context2 = this.activity2;
            context2.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        catch (Exception exception) {
        }
        // The UI state is set before the click listeners are attached.
        this.updateUi();
        FragmentBinding fragmentBinding = this.binding;
        TextView textView = (TextView) fragmentBinding.enableButton;
        textView.setOnClickListener(new LocationClickListener(this, 0));
        fragmentBinding = this.binding;
        ((TextView) fragmentBinding.settingsButton).setOnClickListener(new LocationClickListener(this, 1));
    }

    // The receiver registered in onViewCreated goes with the view.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            this.activity2.unregisterReceiver(this.connectivityReceiver);
        }
        catch (Exception exception) {
        }
    }

    /**
     * Layout visibility follows two checks: z1.a_2.g, then whether location is enabled. The task
     * posted after 4000 ms runs only when both pass. Any exception, such as a null binding, leaves
     * the UI unchanged.
     */
    public final void updateUi() {
        try {
            if (LocationPermission.hasLocationPermission(this.requireActivity())) {
                FragmentBinding fragmentBinding = this.binding;
                ((ConstraintLayout) fragmentBinding.permissionLayout).setVisibility(8);
                fragmentBinding = this.binding;
                ((TextView) fragmentBinding.enableButton).setText(this.getString(2131951655));
                if (LocationMapFragment.isLocationEnabled(this.requireActivity())) {
                    fragmentBinding = this.binding;
                    ((ConstraintLayout) fragmentBinding.settingsLayout).setVisibility(8);
                    new Handler(Looper.getMainLooper()).postDelayed(new tasks.TaskRunnable(15, this), 4000L);
                } else {
                    fragmentBinding = this.binding;
                    ((ConstraintLayout) fragmentBinding.settingsLayout).setVisibility(0);
                }
            } else {
                FragmentBinding fragmentBinding = this.binding;
                ((ConstraintLayout) fragmentBinding.settingsLayout).setVisibility(0);
                fragmentBinding = this.binding;
                ((ConstraintLayout) fragmentBinding.permissionLayout).setVisibility(0);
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

    public final void requestLocationUpdates() {
        // Any result is forwarded through CallbackForwarder to AppUpdateMapCallback in mode 1.
        FusedLocationProviderClient fusedLocationClient = this.fusedLocationClient;
        Task task = fusedLocationClient.getLastLocation();
        AppUpdateMapCallback callback = new AppUpdateMapCallback(1, this);
        CallbackForwarder forwarder = new CallbackForwarder(1, callback);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, forwarder);
    }

    /**
     * When z1.a_2.g holds, this only sets the offline flag. Otherwise it requests fine location,
     * and the result arrives at LocationResultHandler mode 1.
     */
    public final void checkPermission() {
        try {
            if (LocationPermission.hasLocationPermission(this.requireActivity())) {
                AppUtil.locationPermissionLiveData.setValue(true);
            } else {
                this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
