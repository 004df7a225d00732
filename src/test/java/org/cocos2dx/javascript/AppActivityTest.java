/*
 * Robolectric tests that start AppActivity and check, through the log lines written while it runs,
 * what it loads, sends to the game and forwards. Each test reads ShadowLog by tag: HNCUnionSDK for
 * union SDK calls, HNAd for ad calls, Cocos2dxJavascriptJavaBridge for script sent to the game,
 * and cocosC for the messages the code under test logs. newProcess resets shared statics before
 * every test. A call to ShadowLog.clear marks the point after which a test counts calls.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.model.UserInfo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void newProcess() throws Exception {
        // SDK keeps its ads in statics, which outlive a test here: each test starts as a new process.
        for (Field field : SDK.class.getDeclaredFields()) {
            // Matching by type rather than by name clears every ad field, whatever it is called,
            // and leaves the other statics of SDK as they were.
            if (field.getType() == HNAd.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // Also clears the stub SDK's test data, so a test gets no switches and no user unless it
        // sets them before start.
        HNCUnionSDK.setCustomData(null);
        HNCUnionSDK.setUser(null);
    }

    private static ActivityController<AppActivity> start() {
        // setup() runs create, start, postCreate, resume and visible, so SDK init and the first ad
        // loads are already logged when it returns.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> log(String tag) {
        // Keeps only the message text, in log order; earlier lines from the same test remain
        // unless ShadowLog.clear ran.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startInitsSdkAndLoadsAdsButBanner() {
        AppActivity activity = start().get();

        List<String> union = log("HNCUnionSDK");
        // The activity's toString appears in the line, so the union SDK is told of this same
        // activity.
        assertTrue(union.contains("onMainActivityCreate " + activity));
        assertTrue(union.contains("requestCustomData"));
        assertTrue(union.contains("login"));
        List<String> ads = log("HNAd");
        assertTrue(ads.contains("INTERSTITIAL loadAd 10000012493"));
        assertTrue(ads.contains("REWARDVIDEO loadAd 10000012492"));
        assertTrue(ads.contains("REWARDVIDEO loadAd 10000012495"));
        assertTrue(ads.contains("FULLVIDEO loadAd 10000012487"));
        assertTrue(ads.contains("FEED loadAd 10000012488"));
        // Start loads every ad except the banner, which is first requested by setBannerShow(true).
        assertFalse(ads.stream().anyMatch(message -> message.startsWith("BANNER loadAd")));
        assertTrue(log("cocosC").contains("sdk init end  "));
    }

    @Test
    public void switchesReachTheGameSortedAndFiltered() throws JSONException {
        // Three events out of order: AD_2=5, AD_0=1, AD_10=3. Sorted by the number after AD_, they
        // give 1,5,3; a string sort would put AD_10 before AD_2 and give 1,3,5.
        HNCUnionSDK.setCustomData("{\"customEvents\":\"[{\\\"eventId\\\":\\\"AD_2\\\",\\\"eventValue\\\":\\\"5\\\"},"
                + "{\\\"eventId\\\":\\\"AD_0\\\",\\\"eventValue\\\":\\\"1\\\"},{\\\"eventId\\\":\\\"AD_10\\\",\\\"eventValue\\\":\\\"3\\\"}]\"}");
        start();
        // The switches arrive as one comma-joined string inside a single getSwitch call made
        // during start.
        assertEquals(List.of("window.getSwitch('1,5,3')"), log("Cocos2dxJavascriptJavaBridge"));

        // All four entries, AD_11=2 among them, are expected to be left out, so the game is sent
        // an empty string.
        SDK.setSwitch("{\"customEvents\":\"[{\\\"eventId\\\":\\\"AD_11\\\",\\\"eventValue\\\":\\\"2\\\"},"
                + "{\\\"eventId\\\":\\\"ad_1\\\",\\\"eventValue\\\":\\\"2\\\"},{\\\"eventId\\\":\\\"AD_1\\\",\\\"eventValue\\\":\\\"\\\"},"
                + "{\\\"eventId\\\":\\\"AD_3\\\",\\\"eventValue\\\":\\\"1.5\\\"}]\"}");
        // get(1) is the second bridge call; the first is still the one made during start.
        assertEquals("window.getSwitch('')", log("Cocos2dxJavascriptJavaBridge").get(1));

        // An entry with no eventValue makes setSwitch throw JSONException rather than skip that
        // entry.
        assertThrows(JSONException.class,
                () -> SDK.setSwitch("{\"customEvents\":\"[{\\\"eventId\\\":\\\"AD_1\\\"}]\"}"));
    }

    @Test
    public void adCodesPlayTheirAdsAndOnlyTheFirstRewardVideoTellsTheGame() {
        start();
        // Drops the start-up lines so the lists below hold only what the shows log.
        ShadowLog.clear();
        AppActivity.onShowAD(100);
        assertTrue(log("cocosC").contains("rewardVideo onAdShow"));
        // The reward from the stub's instant play reaches the game as exactly one
        // VideoSuccessCallback.
        assertEquals(List.of("window.VideoSuccessCallback()"), log("Cocos2dxJavascriptJavaBridge"));
        // The stub plays the video through at once, and the load that follows the show is a fresh
        // request for the next play.
        assertEquals(List.of("REWARDVIDEO showAd 10000012492", "REWARDVIDEO loadAd 10000012492"), log("HNAd"));

        ShadowLog.clear();
        AppActivity.onShowAD(100);
        AppActivity.onShowAD(500);
        // Neither a repeat of 100 nor code 500 makes any ad call.
        assertEquals(List.of(), log("HNAd"));

        AppActivity.onShowAD(101);
        AppActivity.onShowAD(200);
        AppActivity.onShowAD(300);
        List<String> sdk = log("cocosC");
        assertTrue(sdk.contains("rewardVideo2 onAdShow"));
        assertTrue(sdk.contains("fullVideo onAdShow"));
        assertTrue(sdk.contains("interstitial onAdShow"));
        // None of 101, 200 or 300 sends anything to the game, even though each of their ads shows.
        assertEquals(List.of(), log("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void feedIsReadyAfterStartAndShowsAndHides() {
        start();
        assertEquals("1", AppActivity.getFeedReady(400));
        // 300 gets "-1" even though its interstitial was also loaded during start, since only the
        // feed's code answers "1".
        assertEquals("-1", AppActivity.getFeedReady(300));

        ShadowLog.clear();
        AppActivity.onShowAD(400);
        AppActivity.onHideAD(400);
        // The feed is shown and hidden by visibility alone, with no showAd line in the log.
        assertEquals(List.of("FEED setVisibility true", "FEED setVisibility false"), log("HNAd"));
        assertTrue(log("cocosC").contains("feed onAdShow"));
    }

    @Test
    public void bannerIsRequestedOnFirstShowThenShownAndHidden() {
        start();
        ShadowLog.clear();
        SDK.setBannerShow(true);
        SDK.setBannerShow(false);
        // The first show requests the banner with an empty placement id and then makes it visible;
        // the hide only turns visibility off.
        assertEquals(List.of("BANNER loadAd ", "BANNER setVisibility true", "BANNER setVisibility false"), log("HNAd"));
    }

    @Test
    public void payOrderIdIsTwentyFourHourTimeAndFiveDigitsAndBillingAnswersUnpaid() {
        start();
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is afternoon now, so that a 12-hour clock would give another hour.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // 14 - hour shifts the default zone so that local time is about 14:00; for example, at 09
        // UTC the zone is GMT+05:00. The offset ranges from -09 to +14.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - hour)));
        String before;
        String after;
        try {
            before = new SimpleDateFormat("yyyyMMddHH").format(new Date());
            SDK.pay();
            // Both the hour before and the hour after pay are kept, so the check still holds if
            // the clock turns the hour during the call.
            after = new SimpleDateFormat("yyyyMMddHH").format(new Date());
        } finally {
            // Restores the zone even if pay throws, so later tests see the original default.
            TimeZone.setDefault(zone);
        }
        // The order id is 22 digits: seventeen captured, whose first ten are compared with
        // yyyyMMddHH, then five more.
        Matcher order = Pattern.compile("pay PayInfo\\{cpOrderId=(\\d{17})\\d{5}, payCode=test1}").matcher(String.join("\n", log("HNCUnionSDK")));
        assertTrue(order.find());
        String orderHour = order.group(1).substring(0, 10);
        // At about 14:00 the expected hour is 14, where a 12-hour field would give 02 and not
        // match.
        assertTrue(orderHour.equals(before) || orderHour.equals(after));
        // The stub billing always answers unpaid, so this failure message must reach the cocosC
        // log.
        assertTrue(log("cocosC").contains("pay onFailure errMsg=unpaid"));
    }

    @Test
    public void missingOrdersAndSubscriptionQueriesReachTheUnionSdk() {
        start();
        SDK.checkMissingOrders();
        SDK.querySubscriptionStatus();
        SDK.querySubscriptionRecords();
        List<String> union = log("HNCUnionSDK");
        assertTrue(union.contains("checkMissingOrders"));
        assertTrue(union.contains("querySubscriptionStatus"));
        assertTrue(union.contains("querySubscriptionRecords"));
        // Only the missing-orders answer is checked in cocosC; the two subscription queries are
        // checked only as reaching the union SDK.
        assertTrue(log("cocosC").contains("checkMissingOrders onFailure errMsg=no missing orders"));
    }

    @Test
    public void loginLogsTheSignedInUserOrTheFailure() {
        UserInfo user = new UserInfo("u1", "Ann");
        HNCUnionSDK.setUser(user);
        start();
        // With a user set before start, the login made during start logs that user's toString.
        assertTrue(log("cocosC").contains(user.toString()));

        HNCUnionSDK.setUser(null);
        SDK.login();
        // Calling SDK.login again with no user logs the stub's failure text.
        assertTrue(log("cocosC").contains("login onFailure errMsg=not signed in"));
    }

    @Test
    public void eventsAndGameInfoReachTheUnionSdk() {
        start();
        SDK.onEvent("level_start");
        SDK.onEventObject("shop");
        SDK.onEventValue("coins", 30);
        SDK.jumpSpecialArea();
        SDK.reportUserGameInfoData();
        List<String> union = log("HNCUnionSDK");
        assertTrue(union.contains("onEvent level_start"));
        // onEventObject adds the fixed parameter ss=1, while onEventValue sends an empty map along
        // with the value.
        assertTrue(union.contains("onEventObject shop {ss=1}"));
        assertTrue(union.contains("onEventValue coins {} 30"));
        assertTrue(union.contains("jumpSpecialArea"));
        // The game info report is taken to be the last union SDK line, so reportUserGameInfoData
        // must stay the final call above.
        String report = union.get(union.size() - 1);
        for (String key : new String[]{"roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter", "combatValue", "pointValue"}) {
            // Only the presence of each key is checked, not its value.
            assertTrue(report, report.contains(key + "="));
        }
    }

    @Test
    public void metaDataGivesTheValueOrTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any meta-data is set, the default comes back.
        assertEquals("def", SDK.getMetaDataFromApplication(context, "CHANNEL", "def"));
        Bundle metaData = new Bundle();
        metaData.putString("CHANNEL", "store");
        metaData.putString("EMPTY", "");
        // Writes into the package info that Robolectric serves, so later lookups of the app's
        // meta-data see this bundle.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;

        assertEquals("store", SDK.getMetaDataFromApplication(context, "CHANNEL", "def"));
        assertEquals("def", SDK.getMetaDataFromApplication(context, "MISSING", "def"));
        // A stored empty value counts as missing and gives the default.
        assertEquals("def", SDK.getMetaDataFromApplication(context, "EMPTY", "def"));
        // A null context or an empty key gives an empty string, not the default.
        assertEquals("", SDK.getMetaDataFromApplication(null, "CHANNEL", "def"));
        assertEquals("", SDK.getMetaDataFromApplication(context, "", "def"));
    }

    @Test
    public void lifecycleReachesTheUnionSdkAndEveryAd() {
        ActivityController<AppActivity> controller = start();
        assertLifecycleReaches("onPause", controller::pause);
        assertLifecycleReaches("onResume", controller::resume);
        assertLifecycleReaches("onStop", controller::stop);
        // destroy comes last because no step can follow it; each step is checked on its own after
        // the log is cleared.
        assertLifecycleReaches("onDestroy", controller::destroy);
    }

    private static void assertLifecycleReaches(String call, Runnable step) {
        ShadowLog.clear();
        step.run();
        // Each step makes exactly one union SDK call, named like the activity callback.
        assertEquals(List.of(call), log("HNCUnionSDK"));
        // The banner gets the callback even though start never loaded it, so its ad object exists
        // from start. The order is fixed, with two rewarded videos.
        assertEquals(List.of("BANNER " + call, "INTERSTITIAL " + call, "REWARDVIDEO " + call, "REWARDVIDEO " + call,
                "FULLVIDEO " + call, "FEED " + call), log("HNAd"));
    }
}
