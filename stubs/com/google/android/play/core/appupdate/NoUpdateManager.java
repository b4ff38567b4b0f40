// Stand-in for Play In-App Updates (com.google.android.play.core.appupdate.AppUpdateManager implementation): this device has no Play
// Store update service, so the update info (a completed Task) always says no update is available,
// no update flow starts, and there is nothing to complete.
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.ArrayList;
import java.util.List;

final class NoUpdateManager implements AppUpdateManager {
    private final String packageName;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    NoUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(AppUpdateInfo.noUpdate(packageName));
    }

    /**
     * Listeners are stored but never called, because no install ever starts here. The library
     * calls them as an update downloads and installs.
     */
    @Override
    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, ActivityResultLauncher<IntentSenderRequest> launcher,
            AppUpdateOptions options) {
        return false;
    }

    @Override
    public Task<Void> completeUpdate() {
        return Tasks.forException(new InstallException(InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED));
    }
}
