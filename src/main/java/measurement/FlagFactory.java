/*
 * Makes Flags that share one FlagConfig. The boxed default's type, Boolean or Long, decides how
 * Flag parses the value it reads.
 */
package measurement;

public final class FlagFactory {
    public final FlagConfig config;

    public FlagFactory(FlagConfig config) {
        this.config = config;
    }

    public Flag create(String name, boolean defaultValue) {
        return new Flag(config, name, defaultValue);
    }

    public Flag createLongFlag(long defaultValue, String name) {
        return new Flag(config, name, defaultValue);
    }
}
