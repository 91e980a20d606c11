/*
 * Metadata is a lite message without fields. The class registers DEFAULT_INSTANCE as it loads, and
 * dynamicMethod answers each request by mapping method - 1 through FieldTypeSwitchMap.ordinals to
 * one of seven cases. Builder reaches a fresh instance through that same switch.
 */
package measurement;

public final class Metadata extends GeneratedMessageLite<Metadata, Metadata.Builder> implements MessageLiteOrBuilder {
    private static final Metadata DEFAULT_INSTANCE = new Metadata();
    private static final Parser<Metadata> PARSER = new DefaultInstanceBasedParser<>();

    static {
        GeneratedMessageLite.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE);
    }

    public static Metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Any mapped case outside 1 to 7 throws UnsupportedOperationException; an index past the
        // table's end throws ArrayIndexOutOfBoundsException.
        switch (FieldTypeSwitchMap.ordinals[method - 1]) {
            case 1:
                return new Metadata();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return PARSER;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Metadata, Metadata.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // The base constructor calls dynamicMethod(4), which is NEW_MUTABLE_INSTANCE's ordinal
            // 3 plus 1, and keeps the result as instance.
            super(DEFAULT_INSTANCE);
        }
    }
}
