/*
 * Carries what MeasurementService.initialize receives: client and module versions, whether the
 * local module is used, origin, app id, app name and a Bundle. All of these are final fields, set
 * only by the constructor.
 */
package measurement;

import android.os.Bundle;

/** What the measurement service is started with. */
public final class InitializationParams {
    public final long clientVersion;
    public final long moduleVersion;
    public final boolean usesLocalModule;
    public final String origin;
    public final String appId;
    public final String appName;
    public final Bundle bundle;

    public InitializationParams(long clientVersion, long moduleVersion, boolean usesLocalModule,
                                String origin, String appId, String appName, Bundle bundle) {
        this.clientVersion = clientVersion;
        this.moduleVersion = moduleVersion;
        this.usesLocalModule = usesLocalModule;
        this.origin = origin;
        this.appId = appId;
        this.appName = appName;
        this.bundle = bundle;
    }
}
