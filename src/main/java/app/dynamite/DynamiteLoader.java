/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method writes its arguments in
 * a fixed order into a parcel from the base proxy, sends it with its own transaction code, reads
 * one strong binder from the reply and wraps it as an IObjectWrapper. The write order and codes
 * must match what the remote side reads, so reordering writes or changing a code breaks the call.
 * Each reply parcel is recycled after the binder is read from it.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import ipc.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoader extends BaseProxy  {

    public DynamiteLoader(IBinder binder) {
        // The descriptor string names the remote interface for the base proxy.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public IObjectWrapper loadModule(IObjectWrapper wrapper1, String str,
                                    int version) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeWrapper(data, wrapper1);
        data.writeString(str);
        data.writeInt(version);
        // Transaction code 2; the reply carries only the result binder.
        Parcel reply = this.transact(data, 2);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public IObjectWrapper loadModuleWithFallback(IObjectWrapper wrapper1, String str,
                                                int version, IObjectWrapper wrapper2) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeWrapper(data, wrapper1);
        data.writeString(str);
        data.writeInt(version);
        ParcelUtils.writeWrapper(data, wrapper2);
        // Transaction code 8; the second wrapper is written after the version, matching the remote
        // layout.
        Parcel reply = this.transact(data, 8);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public IObjectWrapper createModuleContext(IObjectWrapper wrapper1, String str,
                                             int version) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeWrapper(data, wrapper1);
        data.writeString(str);
        data.writeInt(version);
        // Transaction code 4, with the same argument layout as loadModule.
        Parcel reply = this.transact(data, 4);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public IObjectWrapper loadModuleVersioned(IObjectWrapper wrapper1, String str,
                                             boolean flag, long value) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeWrapper(data, wrapper1);
        data.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, followed by a long instead of
        // an int version.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = this.transact(data, 7);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
