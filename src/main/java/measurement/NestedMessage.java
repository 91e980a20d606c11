/*
 * Another fieldless lite message. It keeps a single default instance and a shared parser, and
 * answers requests through dynamicMethod, which maps method - 1 through
 * FieldTypeSwitchMap.ordinals. Its Builder takes the new instance that dynamicMethod gives for
 * NEW_MUTABLE_INSTANCE.
 */
package measurement;

public final class NestedMessage extends GeneratedMessageLite<NestedMessage, NestedMessage.Builder> implements MessageLiteOrBuilder {
    private static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();
    private static final Parser<NestedMessage> PARSER = new DefaultInstanceBasedParser<>();

    static {
        // This runs after DEFAULT_INSTANCE is built. Until this class has initialized,
        // GeneratedMessageLite.getDefaultInstance(NestedMessage.class) gives null.
        GeneratedMessageLite.registerDefaultInstance(NestedMessage.class, DEFAULT_INSTANCE);
    }

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (FieldTypeSwitchMap.ordinals[method - 1]) {
            case 1:
                return new NestedMessage();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return PARSER;
            case 6:
                // In this case the answer is the Byte 1, and the next case answers null.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NestedMessage, NestedMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
