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
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.write(obtainParcel, bundle);
        Parcel transact = transact(obtainParcel, 1);
        Bundle bundle2 = ParcelUtils.read(transact, Bundle.CREATOR);
        transact.recycle();
        return bundle2;
    }
}
