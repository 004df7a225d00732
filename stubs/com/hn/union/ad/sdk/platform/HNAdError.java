// Stand-in for the union ad SDK, which no registry serves: the error an ad listener is given.
package com.hn.union.ad.sdk.platform;

public class HNAdError {
}
