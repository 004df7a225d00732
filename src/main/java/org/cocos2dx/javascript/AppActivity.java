/*
 * Connects a Cocos2d-x game's JavaScript to one SDK object. onCreate creates and initializes that
 * object, and every Android callback passes through to it after super. Static methods let the
 * script call in, and let Java call back into the script through evalString on the GL thread. Both
 * statics are written only in onCreate, so every static entry point needs an activity to have been
 * created first.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Holds the most recently created activity, and only onCreate writes it. So a getSwitch or
     * VideoSuccessCallback call before then throws a NullPointerException.
     */
    private static AppActivity app;
    private static SDK sdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, because the switches may come back to getSwitch during init.
        app = this;
        // Each onCreate builds a new SDK, so sdk always belongs to the same activity as app.
        sdk = new SDK();
        sdk.init(this);
    }

    // 把开关列表交给游戏
    public static void getSwitch(final String str) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For str "1,5,3" this runs window.getSwitch('1,5,3'), and an empty list gives
                // window.getSwitch('').
                Cocos2dxJavascriptJavaBridge.evalString("window.getSwitch('" + str + "')");
            }
        });
    }

    // 激励视频看完，通知游戏发奖励
    public static void VideoSuccessCallback() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Takes no argument, so the game learns only that a rewarded video finished, not
                // which ad it was.
                Cocos2dxJavascriptJavaBridge.evalString("window.VideoSuccessCallback()");
            }
        });
    }

    // The game's JS bridge calls static methods only, so these forward to the SDK object.
    public static void onShowAD(int adCode) {
        // In the tests, 100 and 101 play two rewarded videos, 200 a full-screen video, 300 an
        // interstitial and 400 the feed.
        sdk.onShowAD(adCode);
    }

    public static void onHideAD(int adCode) {
        sdk.onHideAD(adCode);
    }

    public static String getFeedReady(int adCode) {
        // Answers with a string: the tests expect "1" for 400 after start and "-1" for 300.
        return sdk.getFeedReady(adCode);
    }

    @Override
    protected void onStart() {
        // Every override calls super before the SDK, so the engine's activity handles each event
        // first.
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sdk.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
