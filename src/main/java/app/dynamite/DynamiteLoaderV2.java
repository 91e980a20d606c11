/*
 * Binder proxy for the IDynamiteLoaderV2 interface. Both calls send the same layout (wrapper,
 * string, int, second wrapper) and differ only in transaction code, 2 or 3. Each wraps the reply's
 * strong binder as an IObjectWrapper and recycles the reply.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import ipc.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2 extends BaseProxy {

    public DynamiteLoaderV2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public IObjectWrapper loadModuleV2(IObjectWrapper wrapper1, String str, int version,
                                      IObjectWrapper wrapper2) throws RemoteException {
        Parcel data  = this.obtainParcel();
        ParcelUtils.writeWrapper(data, wrapper1);
        data.writeString(str);
        data.writeInt(version);
        ParcelUtils.writeWrapper(data, wrapper2);
        // Transaction code 2.
        Parcel reply = this.transact(data, 2);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public IObjectWrapper loadModuleWithFallbackV2(IObjectWrapper wrapper1, String str, int version,
                                                  IObjectWrapper wrapper2) throws RemoteException {
        Parcel data  = this.obtainParcel();
        ParcelUtils.writeWrapper(data, wrapper1);
        data.writeString(str);
        data.writeInt(version);
        ParcelUtils.writeWrapper(data, wrapper2);
        // Transaction code 3; the layout matches loadModuleV2.
        Parcel reply = this.transact(data, 3);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

}
