// Stand-in for profileinstaller's delayed write step (ProfileInstallerInitializer posts it some
// seconds after start; app.perf.DispatchTask kind 1). Writing an ART profile has no meaning off a
// device, so it does nothing.
package app.profile;

import android.content.Context;

public class InstallTask implements Runnable {
    public final Context context;
    public final int kind;

    public InstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
