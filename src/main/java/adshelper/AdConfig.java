/*
 * Holds static ad settings: a version number and one pipe-separated string for each ad format plus
 * a flag string. The strings are set once in the static block when the class is first used.
 */
package adshelper;

import prefs.ListUtils;

public abstract class AdConfig {

    /**
     * configVersion is the only field here that is not final and can be reassigned.
     */
    public static int configVersion = 121;
    public static final String configBanner;

    public static final String configInterstitial;

    public static final String configNative;

    public static final String configAppOpen;

    public static final String configReward;

    public static final String configFlag;

    static {
        String tag = ListUtils.TAG;
        configBanner = "1|1|1|1";
        configInterstitial = "1|1|1|1";
        configNative = "1|1|1|1";
        configAppOpen = "1|1|1|1";
        configReward = "1|1|1|1";
        configFlag = "1";
    }

}
