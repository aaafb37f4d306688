/*
 * Adapts MeasurementApi onto a c0_2 delegate. Query methods call delegate methods directly and
 * return their values. Write methods pack the delegate and their arguments into a new object
 * passed to delegate.f. String fetches create a P_2 holder and pass it to delegate.f inside a k0_2
 * with a selector int, then read it back through q and cast it with P_2.k0.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;

import measurement.MeasurementApi;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements MeasurementApi {
    public final c0_2 delegate;

    public MeasurementProxy(c0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List listEntries(String name, String value) {
        return this.delegate.d(name, value);
    }

    @Override
    public final void endScope(String name) {
        c0_2 client = this.delegate;
        // beginScope builds the same j0_2 with 0 as its last argument; the two methods differ only
        // in that int.
        client.f(new j0_2(client, name, 1));
    }

    @Override
    public final Map mapEntries(String name, String value, boolean flag) {
        return this.delegate.e(name, value, flag);
    }

    @Override
    public final void sendBundle(String name, Bundle bundle, String value) {
        c0_2 client = this.delegate;
        // The constructor takes value before bundle, the reverse of this method's parameter order.
        client.f(new e0_2(client, name, value, bundle, 1));
    }

    @Override
    public final void logEvent(String name, Bundle bundle, String value) {
        c0_2 client = this.delegate;
        // Same argument order as sendBundle, but it ends with true instead of the int 1.
        client.f(new l0_2(client, name, value, bundle, true));
    }

    @Override
    public final void applySettings(Bundle bundle) {
        c0_2 client = this.delegate;
        client.f(new h0_2(client, bundle, 0));
    }

    @Override
    public final int countFor(String name) {
        return this.delegate.a(name);
    }

    @Override
    public final void beginScope(String name) {
        c0_2 client = this.delegate;
        client.f(new j0_2(client, name, 0));
    }

    @Override
    public final String fetchQuickValue() {
        c0_2 client = this.delegate;
        P_2 result = new P_2();
        client.f(new k0_2(client, result, 2));
        // Passes 50 to q, where the other three fetch methods pass 500.
        return (String) P_2.k0(String.class, result.q(50L));
    }

    @Override
    public final String fetchValue() {
        c0_2 client = this.delegate;
        P_2 result = new P_2();
        // Selector 3; the four fetch methods use 2, 3, 4 and 0, one each.
        client.f(new k0_2(client, result, 3));
        return (String) P_2.k0(String.class, result.q(500L));
    }

    @Override
    public final String fetchIdentifier() {
        c0_2 client = this.delegate;
        P_2 result = new P_2();
        client.f(new k0_2(client, result, 4));
        return (String) P_2.k0(String.class, result.q(500L));
    }

    @Override
    public final String fetchInstanceValue() {
        c0_2 client = this.delegate;
        P_2 result = new P_2();
        client.f(new k0_2(client, result, 0));
        return (String) P_2.k0(String.class, result.q(500L));
    }

    @Override
    public final long readLongValue() {
        return this.delegate.b();
    }
}
