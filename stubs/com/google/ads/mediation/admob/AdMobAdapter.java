/* Stand-in for the Google Mobile Ads SDK (not served here): AdMobAdapter. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
