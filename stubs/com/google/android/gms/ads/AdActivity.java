// Stand-in for play-services-ads (com.google.android.gms.ads.AdActivity): the screen that shows a
// full-screen ad; with no ads service it is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
