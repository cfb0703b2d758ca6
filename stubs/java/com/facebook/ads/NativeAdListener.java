// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): what a native ad reports.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
