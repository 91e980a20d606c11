package measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.RemoteProxy;

public final class InstallReferrerServiceProxy extends RemoteProxy implements InstallReferrerApi {
    public InstallReferrerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 3);
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.write(obtainParcel, bundle);
        Parcel transact = transact(obtainParcel, 1);
        Bundle bundle2 = ParcelUtils.read(transact, Bundle.CREATOR);
        transact.recycle();
        return bundle2;
    }
}
