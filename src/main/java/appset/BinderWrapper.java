/*
 * Presents a held IBinder as an IInterface; asBinder returns that same binder, set once in the
 * constructor.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {

    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
