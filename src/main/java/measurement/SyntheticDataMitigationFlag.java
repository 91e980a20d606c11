/*
 * Exposes the synthetic data mitigation flag, created once from the default config with default
 * false, as a FeatureFlag boolean.
 */
package measurement;

public final class SyntheticDataMitigationFlag implements FeatureFlag {
    public static final Flag flag;

    static {
        flag = new FlagFactory(FlagConfig.defaultConfig()).create("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) flag.get()).booleanValue();
    }
}
