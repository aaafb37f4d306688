package adshelper;

/**
 * What goes on after an app open ad: none was ready, or it could not be shown.
 */
public interface AdResultListener {
    void onLoadFailed();

    void onShowFailed();
}
