/*
 * Makes synchronous binder calls. obtainParcel gives a request parcel already headed by the
 * descriptor, the caller writes the arguments, and transact sends it and waits for the reply.
 */
package client.remote.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends calls to a remote binder under one interface descriptor.
 */
public class RemoteTransactor {
    public final IBinder remote;
    public final String descriptor;

    public RemoteTransactor(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * The parcel starts with the interface token.
     */
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends data, recycles it, and rethrows a remote failure unchecked.
     */
    public void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call block until the remote side replies.
            this.remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // The data parcel is recycled here, so the caller must not touch it after transact.
            data.recycle();
            reply.recycle();
        }
    }
}
