// Stand-in for the union ad SDK, which no registry serves: the ad types that SDK creates.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED
}
