/*
 * Gatekeeper for analytics events: each event must pass three filter checks, may have a flag added
 * to its parameters, and is then handed to the measurement client as a task.
 */
package app.analytics;

import common.Checks;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.l0_2;

import java.util.concurrent.ConcurrentHashMap;

import events.EventFilter;
import measurement.MeasurementHost;

public final class AnalyticsLogger implements AnalyticsListener {
    public static volatile AnalyticsLogger instance;
    public final MeasurementHost appMeasurement;

    public AnalyticsLogger(MeasurementHost appMeasurement) {
        Checks.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;

        new ConcurrentHashMap<>();
    }

    /**
     * A failing check drops the event silently, with no log and no return value. For one origin
     * and name pair, params is changed in place, so the caller sees the added key afterwards.
     */
    public final void logEvent(String origin, Bundle params, String name) {
        // Run filters BEFORE executing logging
        if (EventFilter.blockedOrigins.contains(origin)) {
            return;
        }
        if (!EventFilter.isValid(name, params)) {
            return;
        }
        if (!EventFilter.isAllowed(origin, params, name)) {
            return;
        }

        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }

        // The measurement object is cast without a type check, so a host holding another type
        // throws ClassCastException here.
        c0_2 m = (c0_2) appMeasurement.measurement;
        m.f(new l0_2(m, origin, name, params, true));
    }
}
