/*
 * Drives the speed-up activity under Robolectric. Each test builds the activity from an explicit
 * Intent and lays its root out at 480 by 800, so the ViewPager2 creates its page fragments, then
 * clicks through the screen. The first test switches tabs and closes the screen with the back
 * icon. The second starts two optimizer passes, follows the service each one starts, and runs the
 * main looper's clock five seconds per pass. The third rebuilds the first page's view and checks
 * that a pass changes only the new view.
 */
package com.talvovan.fast.speed.test.meter.dph.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.map.WifiScanFragment;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.net_optimizer.SpeedUpActivity;
import com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.presentation.mainactivity.speedupinternet.NetOptimizerMainFragment;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import service.NetOptimizerService;
import start.StartApp;

/** The other version's speed-up screen, started by an explicit Intent: its two tabs and a pass of the net optimizer. */
@RunWith(RobolectricTestRunner.class)
public class SpeedUpTest {
    /**
     * Runs before every test, so each one starts from the device that StartApp.installDevice sets
     * up for the application.
     */
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
    }

    /**
     * ViewPager2 creates page fragments only after its RecyclerView is measured and laid out, so
     * without this findFragmentByTag("f0") would return null. Idling the main looper afterwards
     * runs the fragment transactions and the work the layout posted.
     */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsShowTheirPagesAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedUpActivity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // binding exists before it is read.
        ActivityController<SpeedUpActivity> controller = Robolectric.buildActivity(SpeedUpActivity.class, intent).setup();
        SpeedUpActivity activity = controller.get();
        View root = activity.getBinding().root;
        layOut(root);
        ViewPager2 pager = (ViewPager2) activity.getBinding().pager;
        assertEquals(0, pager.getCurrentItem());
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is
        // the position: "f0" is the first page and "f1" the second.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f0") instanceof NetOptimizerMainFragment);
        // The Wi-Fi tab: its page, and the tab is styled selected.
        activity.getBinding().layoutDevice.performClick();
        // Laid out again because the tab click only changed the current item; the pager creates
        // the second page's fragment on the next layout.
        layOut(root);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof WifiScanFragment);
        // The selected tab has a background and the other tab has none, and the next check
        // confirms the other half of that pair.
        assertNotNull(activity.getBinding().layoutDevice.getBackground());
        assertNull(activity.getBinding().iconChange.getBackground());
        // The internet tab again.
        activity.getBinding().iconChange.performClick();
        layOut(root);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(activity.getBinding().iconChange.getBackground());
        // The back icon: no interstitial fills, the screen closes.
        activity.getBinding().iconImg.performClick();
        // Idled so that anything the back icon posted to the main looper runs before isFinishing
        // is read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optimizerPassesRunTheServiceToHundredPercentOneAfterAnother() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedUpActivity.class);
        SpeedUpActivity activity = Robolectric.buildActivity(SpeedUpActivity.class, intent).setup().get();
        layOut(activity.getBinding().root);
        // requireView throws if the page has no view, so this line also confirms that the layout
        // above created the first page.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        LinearLayout start = page.findViewById(R.id.startLayout);
        TextView percent = page.findViewById(R.id.percentText);
        ProgressBar bar = page.findViewById(R.id.cubeProgress);
        // The idle page shows the main_no_threat text, and the same text is expected again once a
        // pass ends.
        assertEquals(activity.getString(R.string.main_no_threat), percent.getText().toString());
        start.performClick();
        // Running (the pass has begun; the page's animation plays on): the start control is hidden and not clickable, the optimizer service runs with its notification.
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertFalse(start.isClickable());
        // Robolectric records services started through the application, and getNextStartedService
        // pops the oldest unread one, so each pass's start is read exactly once.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetOptimizerService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test builds it from the
        // recorded Intent and calls onCreate and onStartCommand with flags 0 and start id 1. Those
        // calls post the notification and set the running flag checked below.
        NetOptimizerService service = Robolectric.buildService(NetOptimizerService.class, started).create().startCommand(0, 1).get();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The service's notification is the only one posted.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // ServiceStateKt is the Java class that holds the top-level Kotlin declarations of
        // ServiceState.kt. The flag read here is set while the service runs and cleared by its
        // onDestroy.
        assertTrue(state.ServiceStateKt.getServiceRunningState().getValue());
        // Declared as Android 14 requires of a foreground service: its type and that type's permission.
        ServiceInfo declared = activity.getPackageManager().getServiceInfo(started.getComponent(), 0);
        // Read from the manifest through the PackageManager, so this checks the declaration rather
        // than the running service.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, declared.getForegroundServiceType());
        // GET_PERMISSIONS makes requestedPermissions hold the manifest's uses-permission entries;
        // without that flag the array would be null.
        String[] requested = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).containsAll(Arrays.asList("android.permission.FOREGROUND_SERVICE", "android.permission.FOREGROUND_SERVICE_DATA_SYNC")));
        // The pass ends at 100 %, the service is stopped and the page is back at its start with the result.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(100, bar.getProgress());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(start.isClickable());
        assertEquals(activity.getString(R.string.main_no_threat), percent.getText().toString());
        // Non-null only if a stop of the service was recorded during the pass.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        // Robolectric does not tear down a service it built when that service is stopped, so
        // onDestroy is called by hand, and that call clears the running flag.
        service.onDestroy();
        assertFalse(state.ServiceStateKt.getServiceRunningState().getValue());
        // A second pass runs the same way.
        start.performClick();
        // The second pass records a new start Intent. The service is not built this time, so only
        // the page's state and the recorded stop are checked.
        assertEquals(NetOptimizerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertFalse(start.isClickable());
        // Again five seconds of looper time, the same span the first pass needed to reach 100.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(100, bar.getProgress());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    @Test
    public void optimizerPageWhoseViewWasRebuiltLeavesTheOldViewAlone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedUpActivity.class);
        SpeedUpActivity activity = Robolectric.buildActivity(SpeedUpActivity.class, intent).setup().get();
        layOut(activity.getBinding().root);
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f0");
        // Keeps the first view so it can still be inspected after the fragment has replaced it.
        View old = page.requireView();
        // The page's view is destroyed and made again while the page stays, as on a back stack.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Attach inflates a new view for the same fragment, so from here requireView returns a
        // different object than old.
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        layOut(activity.getBinding().root);
        page.requireView().findViewById(R.id.startLayout).performClick();
        // The pass is started from the new view, and the checks below confirm it drives only that
        // view.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(100, ((ProgressBar) page.requireView().findViewById(R.id.cubeProgress)).getProgress());
        // The old view still has its visible start control and its idle text, so the pass never
        // touched it.
        assertEquals(View.VISIBLE, old.findViewById(R.id.startLayout).getVisibility());
        assertEquals(activity.getString(R.string.main_no_threat), ((TextView) old.findViewById(R.id.percentText)).getText().toString());
    }
}
