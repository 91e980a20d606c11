package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: every call starts with the interface token and reads the
 * remote's exception before its result.
 */
public class BaseProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    protected Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The remote checks this token first and rejects a call whose descriptor does not match.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data under code and returns the reply, positioned after the remote's exception header. */
    protected Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote wrote, before the caller reads any result.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here. On success the caller owns the reply and must
            // recycle it.
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so callers must not use it after transact.
            data.recycle();
        }
        return reply;
    }
}
