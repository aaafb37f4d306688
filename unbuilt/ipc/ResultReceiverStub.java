/*
 * Receives a result over Binder for a ResultReceiver. Transaction 1 carries an int code and an
 * optional Bundle, and both are passed to receiver.a.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    static final int DEFAULT_CODE = 1;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = IResultReceiver.DESCRIPTOR;
        // user transaction codes carry the interface token
        if (code >= DEFAULT_CODE && code <= 16777215) {
            data.enforceInterface(str);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(str);
            return true;
        } else if (code != DEFAULT_CODE) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // After the int code, a nonzero int means a Bundle follows; zero passes null.
            this.receiver.a(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
