package measurement;

import java.util.regex.Pattern;

/**
 * A named flag: the Gservices value for its name parsed to its default's type (Boolean or Long),
 * else the default. The value is read again after each Gservices change.
 */
public final class Flag {
    static final Pattern TRUE = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    public final FlagConfig config;
    public final String name;
    public final Object defaultValue;
    private volatile Object value;
    // GservicesStats.generation when value was read; -1 before the first read.
    private volatile int generation = -1;

    public Flag(FlagConfig config, String name, Object defaultValue) {
        this.config = config;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        int current = GservicesStats.generation.get();
        // value is stored before generation. A reader that sees the new generation therefore also
        // sees its value.
        if (generation != current) {
            value = parse(config.read(name));
            generation = current;
        }
        return value;
    }

    private Object parse(String text) {
        if (text != null) {
            // Boolean flags take only the listed words, in any case. For example, "Yes" gives
            // true, while "maybe" keeps the default.
            if (defaultValue instanceof Boolean) {
                if (TRUE.matcher(text).matches()) {
                    return true;
                }
                if (FALSE.matcher(text).matches()) {
                    return false;
                }
            } else {
                try {
                    // Any other default is read as a Long. For example, "42" gives 42L, while
                    // "4.2" keeps the default.
                    return Long.valueOf(text);
                } catch (NumberFormatException e) {
                    // not a number: the default stands
                }
            }
        }
        return defaultValue;
    }
}
