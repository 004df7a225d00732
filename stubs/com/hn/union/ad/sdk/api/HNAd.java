// Stand-in for the union ad SDK's ad, which no registry serves and which is not rebuilt here: no
// network and no ad is shown. A load fills the ad at once; a banner or feed is shown by being made
// visible, any other ad plays through to its end at once. Every call is logged.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {

    private static final String TAG = "HNAd";
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready = false;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String placementId) {
        log("loadAd " + placementId);
        ready = true;
        listener.onAdReady();
    }

    /**
     * An ad that is not ready is requested instead, as loadAd does.
     */
    public void showAd(String placementId) {
        if (!ready) {
            loadAd(placementId);
            return;
        }
        log("showAd " + placementId);
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            setVisibility(true);
            return;
        }
        listener.onAdShow();
        if (type == HNAdType.REWARDVIDEO) listener.onAdReward();
        ready = false;
        listener.onAdDismissed();
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        log("setVisibility " + visible);
        if (visible) listener.onAdShow();
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState " + outState);
    }

    private void log(String call) {
        Log.i(TAG, type + " " + call);
    }
}
