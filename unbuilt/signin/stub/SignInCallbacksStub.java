/*
 * Handles incoming binder transactions whose arguments are sign-in parcelables. stubType, fixed by
 * the constructor, chooses how onTransact behaves. Type 0 checks the interface token and passes
 * every call to onUnknownTransact. Type 1 decodes codes 3, 4, 6, 7, 8 and 9 and writes an empty
 * success reply. Only code 8 leads to further work, posting a SignInResultRunnable to the handler
 * of this object taken as a SignInHandlerBase.
 */
package signin.stub;

import client.SignInHandlerBase;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ParcelUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import runnables.SignInResultRunnable;

public abstract class SignInCallbacksStub extends Binder implements IInterface {
  /**
   * Set to 0 when built with a descriptor, which also attaches the interface, and to 1 by the
   * no-argument constructor.
   */
  public final int stubType;

  public SignInCallbacksStub() {
    this.stubType = 1;
  }

  public SignInCallbacksStub(String description) {
    stubType = 0;
    attachInterface(this, description);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException {
    switch (stubType) {
      case 0:
        // Codes above 0xffffff, past the last user transaction code, go to Binder's own handling
        // first. User codes must carry this interface's token, or enforceInterface throws a
        // SecurityException.
        if (code > 0xffffff) {
          if (super.onTransact(code, data, reply, flags))
            return true;
        } else
          data.enforceInterface(getInterfaceDescriptor());
        return onUnknownTransact(code, data, reply);
      default:
        if (code > 0xffffff) {
          if (super.onTransact(code, data, reply, flags))
            return true;
        } else
          data.enforceInterface(getInterfaceDescriptor());
        // Parcel values must be read in the order they were written. Unknown codes return false
        // and write nothing to the reply.
        switch (code) {
          case 3:
            final ConnectionResult result = (ConnectionResult) ParcelUtils.readParcelable(data,
                ConnectionResult.CREATOR);
            final zaa resolverResponse = (zaa) ParcelUtils.readParcelable(data,
                zaa.CREATOR);
            break;
          case 4:
            final Status acctStatus = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
            break;
          case 7:
            final Status signOutStatus = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
            final GoogleSignInAccount signInAcct = (GoogleSignInAccount) ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
            break;
          case 9:
            final zag acctMetadata = (zag) ParcelUtils.readParcelable(data, zag.CREATOR);
            break;
          case 8:
            final zak response = (zak) ParcelUtils.readParcelable(data, zak.CREATOR);
            ((SignInHandlerBase) this).handler.post(new SignInResultRunnable((SignInHandlerBase) this, response, 11, false));
            break;
          case 6:
            final Status revokeStatus = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
            break;
          default:
            return false;
        }
        reply.writeNoException();
        return true;
    }
  }

  public boolean onUnknownTransact(int code, Parcel data, Parcel reply) {
    return false;
  }

  @Override
  public final IBinder asBinder() {
    switch (stubType) {
      default:
        return this;
    }
  }
}
