// Stand-in for the union SDK, which no registry serves and which is not rebuilt here: no server,
// no store, no account. Custom data and the signed-in user are only what a test sets; billing
// answers unpaid. Every call is logged with what it received.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

public class HNCUnionSDK {

    private static final String TAG = "HNCUnionSDK";
    private static String customData;
    private static UserInfo user;

    /**
     * For tests: the switch data that requestCustomData answers with, or null for none.
     */
    public static void setCustomData(String data) {
        customData = data;
    }

    /**
     * For tests: the user that login signs in, or null for none.
     */
    public static void setUser(UserInfo userInfo) {
        user = userInfo;
    }

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity);
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        Log.i(TAG, "requestCustomData");
        if (customData != null) {
            listener.onSuccess(customData);
        } else {
            listener.onFail("no custom data");
        }
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        Log.i(TAG, "login");
        if (user != null) {
            listener.onSuccess(user);
        } else {
            listener.onFailure("not signed in");
        }
    }

    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        Log.i(TAG, "pay " + payInfo);
        listener.onFailure("unpaid");
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        Log.i(TAG, "checkMissingOrders");
        listener.onFailure("no missing orders");
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        Log.i(TAG, "querySubscriptionStatus");
        listener.onSuccess(new ArrayList<>());
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        Log.i(TAG, "querySubscriptionRecords");
        listener.onSuccess(new ArrayList<>());
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> param) {
        Log.i(TAG, "reportUserGameInfoData " + param);
    }

    public static void onEvent(Activity activity, String eventName) {
        Log.i(TAG, "onEvent " + eventName);
    }

    public static void onEventObject(Activity activity, String eventName, Map<String, String> param) {
        Log.i(TAG, "onEventObject " + eventName + " " + param);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, String> param, int value) {
        Log.i(TAG, "onEventValue " + eventId + " " + param + " " + value);
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
