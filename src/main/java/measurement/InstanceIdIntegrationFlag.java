/*
 * Exposes a boolean flag from the default flag config, defaulting to false; init does nothing
 * because the flag is built in the static initializer.
 */
package measurement;

public final class InstanceIdIntegrationFlag implements FlagHolder {
    public static final Flag flag;

    static {
        flag = new FlagFactory(FlagConfig.defaultConfig()).create("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final void init() {
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) flag.get()).booleanValue();
    }
}
