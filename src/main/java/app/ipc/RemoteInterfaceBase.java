/*
 * Client-side helper for a Binder interface. It keeps the remote IBinder and the interface
 * descriptor, builds request Parcels stamped with that descriptor, and sends them as synchronous
 * transactions. A caller gets a request from newRequestParcel or newParcelWithToken, writes its
 * arguments, then passes it to a transact method, and each of those recycles the request in a
 * finally block. transactRemote and transactSafely hand the reply back for the caller to read and
 * recycle; transactVoid recycles it itself.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceBase implements IInterface {
    public final int version;
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceBase(IBinder binder, String descriptor, int version) {
        this.version = version;
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Every case, unknown versions included, returns the same binder, so the version number
        // has no effect on this result.
        switch (version) {
            case 1:
                // fall through to default
            case 0:
                // fall through
            default:
                return remote;
        }
    }

    /**
     * The interface token is written first, before any arguments, because the receiving side
     * checks it before reading them. Both factory methods build identical parcels.
     */
    public Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public Parcel newParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Unlike transactSafely, this lets RemoteException propagate as declared. Flag 0 makes the
     * call synchronous, and readException rethrows any exception the remote side wrote into the
     * reply.
     */
    public Parcel transactRemote(Parcel request, int code)
            throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            remote.transact(code, request, response, 0);
            response.readException();
            return response;
        } catch (RuntimeException e) {
            // The reply is recycled only when a runtime exception occurs; on success the caller
            // owns it.
            response.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    public Parcel transactSafely(Parcel request, int code) {
        try {
            Parcel response = Parcel.obtain();
            try {
                remote.transact(code, request, response, 0);
                response.readException();
                return response;
            } catch (RuntimeException e) {
                response.recycle();
                throw e;
            } finally {
                request.recycle();
            }
        } catch (RemoteException e) {
            // sneakyThrow throws by itself, so this throw is never reached. It only tells the
            // compiler the method ends here, while the original RemoteException escapes without
            // being wrapped.
            throw sneakyThrow(e);
        }
    }

    public void transactVoid(Parcel request, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, request, reply, 0);
                reply.readException();
            } finally {
                request.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the checked exception is rethrown as it
        // is; the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
