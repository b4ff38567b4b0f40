// Stand-in for androidx.core's font request callback (app.perf.DispatchTask kind 4 delivers the
// loaded typeface).
package app.fonts;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypeface(Typeface typeface);
}
