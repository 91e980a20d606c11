package measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** The Play Store's install referrer service. */
public interface InstallReferrerApi {
    /**
     * A binder call, so it throws RemoteException when the remote side fails.
     */
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
