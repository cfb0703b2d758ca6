// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): what a rewarded video ad reports.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
