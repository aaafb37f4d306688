/*
 * Wraps a Callback as a lifecycle Observer and hands each changed value straight to it. Equality
 * and hashing both come from the wrapped callback, so two observers built around equal callbacks
 * count as the same observer.
 */
package app.download;

import callbacks.Callback;

import androidx.lifecycle.Observer;

public final class CallbackObserver implements Observer {
    public final Callback callback;

    public CallbackObserver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and every type other than CallbackObserver fail the instanceof test and compare
        // unequal.
        if (!(obj instanceof Observer) || !(obj instanceof CallbackObserver)) {
            return false;
        }
        CallbackObserver callbackObserver = (CallbackObserver) obj;
        return this.callback.equals(callbackObserver.callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
