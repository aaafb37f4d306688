/*
 * Binder stub that acts only on transaction code 1. It unpacks an optional Status and an optional
 * zzc from the parcel and completes the ResultSource. It either succeeds with an AppSetInfo, which
 * may be null, or fails with a StatusException.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import api.StatusException;
import appsetid.AppSetInfo;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

import tasks.ResultSource;

public final class AppSetCallbackStub extends Binder implements IInterface {
    public final ResultSource callback;

    public AppSetCallbackStub(ResultSource callback) {
        this.callback = callback;
        // Registers this object under the descriptor. getInterfaceDescriptor then returns that
        // descriptor, so enforceInterface in onTransact checks incoming data against it.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        zzc gMSObject;
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        if (code != 1) {
            return false;
        }
        int token = ParcelReader.token;
        // Each parcelable is preceded by an int marker; 0 means absent, and nothing more is read
        // for it.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        if (data.readInt() == 0) {
            gMSObject = null;
        } else {
            gMSObject = zzc.CREATOR.createFromParcel(data);
        }
        AppSetInfo info = gMSObject != null ? new AppSetInfo(gMSObject.i, gMSObject.w) : null;
        int statusCode = status.i;
        boolean success = true;
        // A status.i of 0 or below counts as success. For example, 0 succeeds with info, while 8
        // fails the callback's result with the status wrapped in a StatusException.
        if (statusCode > 0) {
            success = false;
        }
        if (success) {
            this.callback.succeed(info);
        } else {
            this.callback.result.fail(new StatusException(status));
        }
        return true;
    }
}
