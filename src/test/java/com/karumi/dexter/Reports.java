/*
 * Builds a Dexter MultiplePermissionsReport holding one granted and one denied permission, so
 * tests can pass a report straight to a permission listener; it sits in Dexter's package to reach
 * the report's constructor.
 */
package com.karumi.dexter;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

/** Builds Dexter's permission reports, whose constructor Dexter keeps to itself. */
public final class Reports {
    private Reports() {
    }

    /**
     * permanently sets whether the single denial is marked as permanent.
     */
    public static MultiplePermissionsReport of(String granted, String denied, boolean permanently) {
        MultiplePermissionsReport report = new MultiplePermissionsReport();
        report.addGrantedPermissionResponse(PermissionGrantedResponse.from(granted));
        report.addDeniedPermissionResponse(PermissionDeniedResponse.from(denied, permanently));
        return report;
    }
}
