/*
 * Binder interface of the measurement service. initialize starts it with a wrapped context,
 * InitializationParams and a timestamp, and two queries answer through a ConfigCallback.
 */
package measurement;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The measurement module's service. */
public interface MeasurementService extends IInterface {
    void initialize(IObjectWrapper context, InitializationParams params, long timestamp);

    void getConditionalUserProperties(String origin, String name, ConfigCallback callback);

    void getUserProperties(String name, String origin, boolean includeInternal, ConfigCallback callback);
}
