// Stand-in for play-services-ads (com.google.android.gms.ads.MediaContent).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
