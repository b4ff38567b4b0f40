package speedup;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.net_optimizer.SpeedUpActivity;

/** The speed-up screen's controls; kind 0 is the back icon, which goes the way the system back goes. */
public final class ScreenClickListener implements View.OnClickListener {

    public final int kind;
    public final SpeedUpActivity activity;

    public ScreenClickListener(int kind, SpeedUpActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.handleBackPressed();
        }
    }
}
