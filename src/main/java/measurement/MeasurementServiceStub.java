package measurement;

import android.os.Binder;
import android.os.IBinder;

/** Service side of MeasurementService: a Binder that answers for its own interface in this process. */
public abstract class MeasurementServiceStub extends Binder implements MeasurementService {
    static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    protected MeasurementServiceStub() {
        // Lets queryLocalInterface find this object within its own process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static MeasurementService asInterface(IBinder binder) {
        // Null when binder is not a local object for DESCRIPTOR. No proxy is made.
        return (MeasurementService) binder.queryLocalInterface(DESCRIPTOR);
    }
}
