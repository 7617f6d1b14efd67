/*
 * Callback pair telling a screen that a full-screen ad closed, or that a video ad closed without
 * reward.
 */
package com.alnonex.princesslearntodraw.listner;

public interface onFullAdClick {

    void onAdClose();
    void onVideoAdsCloseWithoutReward();
}
