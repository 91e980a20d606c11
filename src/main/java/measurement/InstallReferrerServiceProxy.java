/*
 * Client-side Binder proxy that sends a Bundle to the remote install referrer service and returns
 * the Bundle it answers with.
 */
package measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import ipc.ParcelUtils;

public final class InstallReferrerServiceProxy extends BaseProxy implements InstallReferrerApi {
    public InstallReferrerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.write(data, bundle);
        // Transaction code 1 selects the getInstallReferrer call on the remote interface; the
        // reply parcel is recycled once the Bundle has been read out.
        Parcel reply = transact(data, 1);
        Bundle result = ParcelUtils.read(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
