/*
 * Connects a Cocos game activity to the HN union SDK. It keeps one object per ad format in static
 * fields, turns numeric ad codes from the game into show, hide and readiness calls, and reports
 * switch settings and rewarded-video success back through static AppActivity methods. init must
 * run first, because it stores the activity in a static field that every later SDK call and every
 * HNAd constructor reads, then creates and preloads the ads and starts login. Remote switch data
 * arrives asynchronously through requestCustomData, and setSwitch turns it into a comma-separated
 * string for the game. The instance lifecycle methods forward Android activity callbacks to the
 * SDK and to each ad that exists.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK {

    private static final String TAG = "cocosC";
    /**
     * Whitelist of event ids that setSwitch accepts through hasAD. Each entry must have the form
     * AD_<number>, because setSwitch splits on the underscore and parses the second part as the
     * sort index.
     */
    public static String adName[] = new String[]{"AD_0", "AD_1", "AD_2", "AD_3", "AD_4", "AD_5", "AD_6", "AD_7",
            "AD_8", "AD_9", "AD_10"};
    /**
     * Set by init and shared by every static method, so any SDK call made before init receives
     * null here.
     */
    private static AppActivity hnGameMainActivity;

    /**
     * One ad object per format, created once by initAd and then reused. The lifecycle forwards
     * skip any that is still null.
     */
    private static HNAd bannerAd;
    private static HNAd interstitialAd;
    private static HNAd rewardVideoAd;
    private static HNAd rewardVideoAd2;
    private static HNAd fullVideoAd;
    private static HNAd feedAd;

    /**
     * Time in milliseconds of the last accepted show request for each video ad, used for a 3000 ms
     * throttle. A value of 0 means no request has been accepted yet.
     */
    private static long mRewardVideoTime = 0;
    private static long mRewardVideoTime2 = 0;
    private static long mFullVideoTime = 0;
    /**
     * mFeedIsShow and mBannerIsShow hold the last visibility the game requested. isFeedADReady is
     * true between the feed ad's onAdReady and its onAdDismissed.
     */
    private static boolean mFeedIsShow = false;
    public static boolean isFeedADReady = false;
    private static boolean mBannerIsShow = false;

    /**
     * Stores the activity before anything else, because requestCustomData, the HNAd constructors
     * and login all read hnGameMainActivity. requestCustomData only registers a callback, so
     * initAd and login run before the switch data is parsed.
     */
    public void init(AppActivity activity) {
        Log.i(TAG, "sdk init start  ");
        hnGameMainActivity = activity;
        HNCUnionSDK.onMainActivityCreate(hnGameMainActivity);

        // On success the payload goes to setSwitch, and a JSONException from it, for example a
        // missing customEvents key, is rethrown unchecked from the callback. On failure only the
        // message is logged and AppActivity.getSwitch is not called.
        requestCustomData(hnGameMainActivity, new IHNCustomListener() {

            @Override
            public void onSuccess(String data) {
                Log.i(TAG, "custom data str : " + data);
                try {
                    setSwitch(data);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG, msg);
            }
        });

        // initAd creates only ads that are still null, so calling init a second time keeps the
        // existing ad objects.
        initAd();
        login();
        Log.i(TAG, "sdk init end  ");
    }

    // 请求自定义开关数据
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    /**
     * Exact, case-sensitive match against adName. "AD_3" passes, while "AD_11" and "ad_3" do not.
     */
    public static boolean hasAD(String tmpAdName) {
        for (int i = 0; i < adName.length; i++) {
            if (adName[i].equals(tmpAdName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the entries whose eventId passes hasAD and whose eventValue is a non-empty integer,
     * sorts them by the number after AD_, and sends only the values, joined with commas, to
     * AppActivity.getSwitch. Example:
     * [{"eventId":"AD_2","eventValue":"1"},{"eventId":"AD_0","eventValue":"0"},{"eventId":"X","eventValue":"5"}]
     * keeps {2,1} and {0,0}, sorts them to {0,0},{2,1} and sends "0,1".
     */
    public static void setSwitch(String data) throws JSONException {
        JSONObject tmpJson = new JSONObject(data);
        String customEvents = tmpJson.getString("customEvents");

        // customEvents is read as a string and parsed a second time here, so the field must hold
        // the array as JSON text. A missing key or malformed text throws JSONException out of this
        // method.
        JSONArray jsonArray = new JSONArray(customEvents);

        // 提取name为AD_开头的自定义事件，根据name从小到大排序

        Vector<int[]> adSwitches = new Vector<int[]>();
        // Each kept entry becomes a pair {index, value}. getString throws JSONException if an
        // element lacks eventId or eventValue, which aborts the whole parse.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String eventId = jsonObject.getString("eventId");
            String eventValue = jsonObject.getString("eventValue");

            if (SDK.hasAD(eventId)) {
                Log.i(TAG, "添加自定义事件进数组 : " + eventId + "  " + eventValue);
                if (eventValue != null && eventValue.length() > 0) {
                    try {
                        // eventId has already passed hasAD, so its second part is always numeric.
                        // Only eventValue can fail here: a value such as "on" is logged and
                        // skipped, and the other entries are still added.
                        int adIndex = Integer.parseInt(eventId.split("_")[1]);
                        adSwitches.add(new int[]{adIndex, Integer.parseInt(eventValue)});
                    } catch (NumberFormatException e) {
                        Log.i(TAG, "添加自定义事件进数组出错 : " + e);
                    }
                }
            }
        }

        String str = "";
        if (adSwitches.size() > 0) {
            // Sorts ascending by index. Equal indices compare as 0, and Collections.sort is
            // stable, so a repeated AD_n keeps its input order and both of its values appear.
            Collections.sort(adSwitches, new Comparator<int[]>() {
                @Override
                public int compare(int[] item, int[] item2) {
                    int x = item[0];
                    int y = item2[0];
                    if (x > y) return 1;
                    else {
                        if (x == y) return 0;
                        else return -1;
                    }
                }
            });
            // Only values are written, so each position in the string follows sort order, not the
            // AD number. With only AD_0 and AD_2 present, the result has two entries.
            for (int i = 0; i < adSwitches.size(); i++) {

                str += adSwitches.get(i)[1];

                if (i < adSwitches.size() - 1) {
                    str += ",";
                }
            }
            Log.i(TAG, "获取的自定义开关str=" + str);
            AppActivity.getSwitch(str);
        } else {
            Log.i(TAG, "获取的自定义开关为0个");
            // With no usable entry the game is still called, with an empty string.
            AppActivity.getSwitch("");
        }
    }

    public void onTestClick(View view) {


    }

    /**
     * Maps game ad codes to actions: 100 is the first reward video, 101 the second reward video,
     * 200 the full-screen video, 300 the interstitial, and 400 shows the feed ad. Any other code
     * does nothing.
     */
    public void onShowAD(int adCode) {
        switch (adCode) {
            case 100:
                showRewardVideoAd();
                break;
            case 101:
                showRewardVideoAd2();
                break;
            case 200:
                showFullVideoAd();
                break;
            case 300:
                showInterstitialAd();
                break;
            case 400:
                setFeedShow(true);
                break;
        }
    }

    /**
     * Only code 400 can be hidden; other codes are ignored.
     */
    public void onHideAD(int adCode) {
        switch (adCode) {
            case 400:
                setFeedShow(false);
                break;
        }
    }

    /**
     * Returns "1" when the feed ad reports ready and "0" when it exists but is not ready. Any code
     * other than 400, or a call made before initAd has created the feed ad, gives "-1".
     */
    public String getFeedReady(int adCode) {
        if (adCode == 400) {
            if (feedAd == null) {
                return "-1";
            } else {
                return feedAd.isReady() ? "1" : "0";
            }
        }
        return "-1";
    }

    /**
     * Creates each ad format once. The interstitial, both reward videos, the full-screen video and
     * the feed start loading right away. The banner is only requested later, when
     * setBannerShow(true) finds it not ready.
     */
    public void initAd() {
        if (bannerAd == null) {
            bannerAd = new HNAd(hnGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Applies the visibility last requested through setBannerShow. A show request
                    // made before the banner was ready therefore takes effect when it loads, and a
                    // hide made in the meantime keeps it hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clears the stored request so a later onAdReady does not show the banner
                    // again.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }

            }, HNAdType.BANNER);
        }

        if (interstitialAd == null) {
            interstitialAd = new HNAd(hnGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");

                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");

                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");

                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Requests the next interstitial as soon as one is closed, so a later
                    // showInterstitialAd finds it ready. The same string is passed in every load
                    // and show for this ad.
                    if (interstitialAd != null) {
                        interstitialAd.loadAd("10000012493");
                    }

                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");

                    Log.i(TAG, "---------------------------------------------------");
                }

            }, HNAdType.INTERSTITIAL);
            // Starts the first load right after the object is created.
            interstitialAd.loadAd("10000012493");
        }


        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(hnGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");

                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");

                    // Reloads after each close so the next showRewardVideoAd can play at once.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd("10000012492");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // Only this first reward video reports success to the game through
                    // AppActivity.VideoSuccessCallback; the onAdReward of rewardVideoAd2 only
                    // logs.
                    AppActivity.VideoSuccessCallback();


                    Log.i(TAG, "---------------------------------------------------");
                }

            }, HNAdType.REWARDVIDEO);
            // loadRewardVideoAd reads the static field, so it has to run after the assignment
            // above. Called earlier, it would find null and load nothing.
            loadRewardVideoAd();
        }



        if (rewardVideoAd2 == null) {
            rewardVideoAd2 = new HNAd(hnGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo2 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo2 onAdClick");

                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo2 onAdDismissed");
                    // Same reload-on-close pattern as the first reward video, using this ad's own
                    // string.
                    if (rewardVideoAd2 != null) {
                        rewardVideoAd2.loadAd("10000012495");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo2 onAdReward");
                }

            }, HNAdType.REWARDVIDEO);
            // Like loadRewardVideoAd, this depends on rewardVideoAd2 being assigned first.
            loadRewardVideoAd2();
        }

        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(hnGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");

                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");

                    // Reloads after each close so showFullVideoAd usually finds a ready ad.
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd("10000012487");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    Log.i(TAG, "---------------------------------------------------");
                }

            }, HNAdType.FULLVIDEO);
            fullVideoAd.loadAd("10000012487");
        }

        if (feedAd == null) {
            feedAd = new HNAd(hnGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // A readiness flag that other code can poll, while getFeedReady asks the ad
                    // object itself instead.
                    isFeedADReady = true;


                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");

                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Closing resets both the requested visibility and the readiness flag.
                    mFeedIsShow = false;
                    isFeedADReady = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                    Log.i(TAG, "---------------------------------------------------");
                }

            }, HNAdType.FEED);
            // loadFeedAd reads feedAd, so it runs only after the assignment.
            loadFeedAd();
        }
    }

    /**
     * Requests the feed ad through showAd with its string. Before initAd has created the ad, this
     * does nothing.
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载feed广告---->");
        if (feedAd != null) {
            feedAd.showAd("10000012488");
        }

    }

    /**
     * Records the request in mFeedIsShow even while feedAd is still null. Showing makes a ready ad
     * visible or otherwise calls loadFeedAd; hiding only changes visibility and keeps the loaded
     * ad.
     */
    public static void setFeedShow(final boolean isVisible) {
        mFeedIsShow = isVisible;
        if (feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isVisible);
            if (isVisible) {
                if (feedAd.isReady()) {

                    feedAd.setVisibility(true);
                } else {
                    loadFeedAd();
                }
            } else {

                feedAd.setVisibility(false);


            }
        }
    }

    public static void loadFullVideoAd() {
        if (fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            fullVideoAd.loadAd("10000012487");
        }
    }

    /**
     * Calls within 3000 ms of the last accepted one are ignored. Example: accepted at t, ignored
     * at t+2000 ms, accepted at t+3001 ms. The timestamp is taken even when the ad is not ready
     * and only a load starts, so calls in the next 3 seconds are ignored too.
     */
    public static void showFullVideoAd() {
        long currentTime = System.currentTimeMillis();
        // canShow is false only when an earlier call was accepted (a non-zero time) and the gap is
        // at most 3000 ms. The very first call always passes.
        boolean canShow = !(0 != mFullVideoTime && currentTime - mFullVideoTime <= 3000);
        if (canShow) {
            mFullVideoTime = currentTime;
            if (fullVideoAd != null) {

                if (fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    fullVideoAd.showAd("10000012487");

                } else {
                    // When the ad is not ready, a load starts instead of a show. Nothing plays it
                    // automatically once the load ends; the game must call again after the
                    // throttle window.
                    Log.i(TAG, "full video ad is not ready");
                    fullVideoAd.loadAd("10000012487");
                }

            }
        }
    }

    public static void loadRewardVideoAd() {
        if (rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            rewardVideoAd.loadAd("10000012492");
        }
    }

    /**
     * Uses the same 3000 ms throttle as showFullVideoAd but its own timestamp, so the different
     * video ads never block each other.
     */
    public static void showRewardVideoAd() {
        long currentTime = System.currentTimeMillis();
        boolean canShow = !(0 != mRewardVideoTime && currentTime - mRewardVideoTime <= 3000);
        if (canShow) {
            mRewardVideoTime = currentTime;

            if (rewardVideoAd != null) {

                if (rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    rewardVideoAd.showAd("10000012492");

                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    rewardVideoAd.loadAd("10000012492");
                }

            }

        }
    }

    public static void loadRewardVideoAd2() {
        if (rewardVideoAd2 != null) {
            Log.i(TAG, "加载视频广告2---->");
            rewardVideoAd2.loadAd("10000012495");
        }
    }

    /**
     * The throttle for the second reward video uses mRewardVideoTime2, independent of the first
     * reward video.
     */
    public static void showRewardVideoAd2() {
        long currentTime = System.currentTimeMillis();
        boolean canShow = !(0 != mRewardVideoTime2 && currentTime - mRewardVideoTime2 <= 3000);
        if (canShow) {
            mRewardVideoTime2 = currentTime;


            if (rewardVideoAd2 != null) {

                if (rewardVideoAd2.isReady()) {
                    Log.i(TAG, "展示视频广告2...");
                    rewardVideoAd2.showAd("10000012495");

                } else {
                    Log.i(TAG, " 视频广告2 is not ready");
                    rewardVideoAd2.loadAd("10000012495");
                }

            }

        }
    }


    /**
     * Unlike the video ads, the interstitial has no throttle. Every call either shows a ready
     * interstitial or starts a load.
     */
    public static void showInterstitialAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                interstitialAd.showAd("10000012493");
            } else {
                Log.i(TAG, "加载插屏---->");
                interstitialAd.loadAd("10000012493");
            }
        }
    }

    /**
     * The banner is requested through showAd with an empty string. Its visibility is applied
     * later, from onAdReady.
     */
    public static void loadBanner() {
        if (bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            bannerAd.showAd("");
        }
    }

    /**
     * Same pattern as setFeedShow. The request is stored first so the banner's onAdReady can apply
     * it once loading ends.
     */
    public static void setBannerShow(final boolean isVisible) {
        mBannerIsShow = isVisible;
        if (bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isVisible);
            if (isVisible) {
                if (bannerAd.isReady()) {

                    bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                bannerAd.setVisibility(false);
            }
        }
    }

    // 支付
    public static void pay() {

        // Each payment gets a fresh time-based order id from getOrderIdByTime, and the pay code is
        // the fixed string "test1". Results are only logged, and a cancel is ignored.
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        HNCUnionSDK.pay(hnGameMainActivity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds a 22-character id: 17 digits of local date and time down to milliseconds, followed by
     * a five-digit random number. Example: nextInt() % 100000 = -4217 becomes 4217 and is
     * formatted as "04217".
     */
    public static String getOrderIdByTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SecureRandom random = new SecureRandom();
        // The Java remainder keeps the sign, so value lies in -99999..99999 until the next line
        // makes it non-negative. %05d then always yields exactly five digits.
        int value = random.nextInt() % 100000;
        value = value < 0 ? -value : value;
        return String.format("%s%05d", df.format(new Date()), value);
    }

    // 补单
    public static void checkMissingOrders() {
        // Results of the missing-order check are only logged; nothing is passed back to the game.
        HNCUnionSDK.checkMissingOrders(hnGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    // 登录
    public static void login() {
        // The login result is only logged. userInfo is checked for null before it is used on
        // success.
        HNCUnionSDK.login(hnGameMainActivity, new IHNELoginResultListener() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());

                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String storeUserId = userInfo.getUserId();
                    }

                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String storeUserName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    public static void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(hnGameMainActivity);
    }

    /**
     * 上报用户游戏角色信息
     */
    public static void reportUserGameInfoData() {
        // All eight keys are always sent, each with an empty value.
        Map<String, String> param = new HashMap<>();

        // 游戏角色ID
        param.put("roleId", "");

        // 游戏角色昵称
        param.put("roleName", "");

        // 游戏角色等级
        param.put("roleLevel", "");

        // 游戏区服ID
        param.put("areaId", "");

        // 游戏区服名称
        param.put("areaName", "");

        // 关卡章节信息
        param.put("chapter", "");

        // 角色战斗力
        param.put("combatValue", "");

        // 角色积分
        param.put("pointValue", "");

        HNCUnionSDK.reportUserGameInfoData(hnGameMainActivity, param);

    }

    // 事件
    public static void onEvent(String eventName) {
        HNCUnionSDK.onEvent(hnGameMainActivity, eventName);
    }

    public static void onEventObject(String eventName) {
        Map<String, String> param = new HashMap<>();
        // Every call attaches the same single parameter, "ss" = "1", whatever the event.
        param.put("ss", "1");
        HNCUnionSDK.onEventObject(hnGameMainActivity, eventName, param);
    }

    public static void onEventValue(String eventId, int value) {
        // The parameter map is always empty, so only the event id and the integer value carry
        // data.
        HashMap<String, String> param = new HashMap<>();
        HNCUnionSDK.onEventValue(hnGameMainActivity, eventId, param, value);
    }

    // 查询订阅
    public static void querySubscriptionStatus() {
        // A null list is skipped and a failure message is logged. Each entry's pay code, validity
        // flag, purchase time and expiry are read in turn.
        HNCUnionSDK.querySubscriptionStatus(hnGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(
                    List<EPSubscriptionInfo> ePSubscriptionInfo) {
                if (ePSubscriptionInfo != null) {
                    for (int i = 0; i < ePSubscriptionInfo.size(); i++) {
                        EPSubscriptionInfo ePSubInfo = ePSubscriptionInfo
                                .get(i);
                        String payCode = ePSubInfo.getPayCode();
                        boolean isSubsValid = ePSubInfo.isSubsValid();
                        String purchaseTime = ePSubInfo.getPurchaseTime();
                        String expirationDate = ePSubInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
    }

    // 查询历史订阅记录
    public static void querySubscriptionRecords() {
        // Same shape as querySubscriptionStatus, but for past records, and without reading a
        // validity flag.
        HNCUnionSDK.querySubscriptionRecords(hnGameMainActivity,
                new IHNQuerySubsResultListener() {
                    @Override
                    public void onSuccess(
                            List<EPSubscriptionInfo> ePSubscriptionInfo) {
                        if (ePSubscriptionInfo != null) {
                            for (int i = 0; i < ePSubscriptionInfo.size(); i++) {
                                EPSubscriptionInfo ePSubInfo = ePSubscriptionInfo
                                        .get(i);
                                String payCode = ePSubInfo.getPayCode();
                                String purchaseTime = ePSubInfo
                                        .getPurchaseTime();
                                String expirationDate = ePSubInfo
                                        .getExpirationDate();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        Log.i(TAG, errMsg);
                    }
                });
    }

    // 读取应用 meta-data 中的值，取不到时使用默认值
    public static String getMetaDataFromApplication(Context context, String name, String def) {
        // A null context or an empty name returns "" without reading anything. Otherwise a
        // present, non-empty value comes back as text (an integer 5 becomes "5"), and a missing
        // key or an empty string value returns def. An exception, such as an unknown package,
        // leaves value at "" and returns that.
        String value = "";
        if (context != null) {
            if (!TextUtils.isEmpty(name)) {
                try {
                    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null) {
                        Object o = appInfo.metaData == null ? null : appInfo.metaData.get(name);
                        if (o != null) {
                            if (!(o instanceof String) || !((String) o).isEmpty())
                                def = String.valueOf(o);
                        }
                    } else {
                        def = "";
                    }
                    value = def;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Forwards the start first to the SDK and then to each ad that initAd created. The lifecycle
     * forwards below follow the same order.
     */
    public void onStart() {
        HNCUnionSDK.onStart(hnGameMainActivity);
        if (bannerAd != null) bannerAd.onStart();
        if (interstitialAd != null) interstitialAd.onStart();
        if (rewardVideoAd != null) rewardVideoAd.onStart();
        if (rewardVideoAd2 != null) rewardVideoAd2.onStart();
        if (fullVideoAd != null) fullVideoAd.onStart();
        if (feedAd != null) feedAd.onStart();
    }

    public void onRestart() {
        HNCUnionSDK.onRestart(hnGameMainActivity);
        if (bannerAd != null) bannerAd.onRestart();
        if (interstitialAd != null) interstitialAd.onRestart();
        if (rewardVideoAd != null) rewardVideoAd.onRestart();
        if (rewardVideoAd2 != null) rewardVideoAd2.onRestart();
        if (fullVideoAd != null) fullVideoAd.onRestart();
        if (feedAd != null) feedAd.onRestart();
    }

    public void onResume() {
        HNCUnionSDK.onResume(hnGameMainActivity);
        if (bannerAd != null) bannerAd.onResume();
        if (interstitialAd != null) interstitialAd.onResume();
        if (rewardVideoAd != null) rewardVideoAd.onResume();
        if (rewardVideoAd2 != null) rewardVideoAd2.onResume();
        if (fullVideoAd != null) fullVideoAd.onResume();
        if (feedAd != null) feedAd.onResume();
    }

    /**
     * Pauses the SDK first and then each existing ad, mirroring onResume.
     */
    public void onPause() {
        HNCUnionSDK.onPause(hnGameMainActivity);
        if (bannerAd != null) bannerAd.onPause();
        if (interstitialAd != null) interstitialAd.onPause();
        if (rewardVideoAd != null) rewardVideoAd.onPause();
        if (rewardVideoAd2 != null) rewardVideoAd2.onPause();
        if (fullVideoAd != null) fullVideoAd.onPause();
        if (feedAd != null) feedAd.onPause();
    }

    public void onStop() {
        HNCUnionSDK.onStop(hnGameMainActivity);
        if (bannerAd != null) bannerAd.onStop();
        if (interstitialAd != null) interstitialAd.onStop();
        if (rewardVideoAd != null) rewardVideoAd.onStop();
        if (rewardVideoAd2 != null) rewardVideoAd2.onStop();
        if (fullVideoAd != null) fullVideoAd.onStop();
        if (feedAd != null) feedAd.onStop();
    }

    /**
     * The static fields still hold the destroyed ads afterwards, so a later initAd, which creates
     * only null ads, builds no new ones.
     */
    public void onDestroy() {
        HNCUnionSDK.onDestroy(hnGameMainActivity);
        if (bannerAd != null) bannerAd.onDestroy();
        if (interstitialAd != null) interstitialAd.onDestroy();
        if (rewardVideoAd != null) rewardVideoAd.onDestroy();
        if (rewardVideoAd2 != null) rewardVideoAd2.onDestroy();
        if (fullVideoAd != null) fullVideoAd.onDestroy();
        if (feedAd != null) feedAd.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        HNCUnionSDK.onNewIntent(hnGameMainActivity, intent);
        if (bannerAd != null) bannerAd.onNewIntent(intent);
        if (interstitialAd != null) interstitialAd.onNewIntent(intent);
        if (rewardVideoAd != null) rewardVideoAd.onNewIntent(intent);
        if (rewardVideoAd2 != null) rewardVideoAd2.onNewIntent(intent);
        if (fullVideoAd != null) fullVideoAd.onNewIntent(intent);
        if (feedAd != null) feedAd.onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        HNCUnionSDK.onConfigurationChanged(hnGameMainActivity, newConfig);
        if (bannerAd != null) bannerAd.onConfigurationChanged(newConfig);
        if (interstitialAd != null) interstitialAd.onConfigurationChanged(newConfig);
        if (rewardVideoAd != null) rewardVideoAd.onConfigurationChanged(newConfig);
        if (rewardVideoAd2 != null) rewardVideoAd2.onConfigurationChanged(newConfig);
        if (fullVideoAd != null) fullVideoAd.onConfigurationChanged(newConfig);
        if (feedAd != null) feedAd.onConfigurationChanged(newConfig);
    }

    /**
     * Only the ads receive the saved state; HNCUnionSDK gets no call here.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (bannerAd != null) bannerAd.onSaveInstanceState(outState);
        if (interstitialAd != null) interstitialAd.onSaveInstanceState(outState);
        if (rewardVideoAd != null) rewardVideoAd.onSaveInstanceState(outState);
        if (rewardVideoAd2 != null) rewardVideoAd2.onSaveInstanceState(outState);
        if (fullVideoAd != null) fullVideoAd.onSaveInstanceState(outState);
        if (feedAd != null) feedAd.onSaveInstanceState(outState);
    }

    /**
     * Activity results, like permission results below, go only to HNCUnionSDK and not to the ads.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HNCUnionSDK.onActivityResult(hnGameMainActivity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HNCUnionSDK.onRequestPermissionsResult(hnGameMainActivity, requestCode, permissions, grantResults);
    }
}
