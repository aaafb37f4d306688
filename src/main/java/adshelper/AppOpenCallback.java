/*
 * Tells the caller of showAdIfAvailable when to continue, or that a ready ad failed to show.
 */
package adshelper;

public interface AppOpenCallback {

    void onClosed();
    void onShowFailed();
}
