/* Stand-in for the Google Mobile Ads SDK (not served here): ResponseInfo, what a loaded ad
 * reports of its mediation. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
