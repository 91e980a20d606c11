package measurement;

import android.content.Context;

/**
 * Where flags read their values: Gservices, once the app context is known.
 */
public final class FlagConfig {
    private static final FlagConfig DEFAULT = new FlagConfig();
    private static volatile Context context;

    public static FlagConfig defaultConfig() {
        return DEFAULT;
    }

    /** Hands over the app context (MeasurementClient.prepare); flags then read Gservices. */
    public static void setContext(Context context) {
        // The context is set before the bump, so a flag reading in the new generation finds it.
        FlagConfig.context = context;
        // Flags read before this hold their defaults: make them read again.
        GservicesStats.generation.incrementAndGet();
    }

    /** The Gservices value for name, or null while no context is known. */
    String read(String name) {
        Context known = context;
        // Null until setContext, so flags read before then hold their defaults.
        return known == null ? null : GservicesLoader.getInstance(known).getString(name);
    }
}
