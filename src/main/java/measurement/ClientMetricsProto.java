/*
 * Holds a lite protobuf message with a logging id, two nested messages and an enabled flag, plus
 * its builder. Each static setter writes a field and sets one bit in bitField0_ (loggingId 1,
 * appInfo 2, deviceInfo 4, enabled 8). Each has-method tests that bit, so whether a field was set
 * is tracked apart from its value. The runtime reaches construction, builders, the default
 * instance and the parser through dynamicMethod, which routes by the FieldTypeSwitchMap table.
 */
package measurement;

public final class ClientMetricsProto extends GeneratedMessageLite<ClientMetricsProto, ClientMetricsProto.Builder> implements MessageLiteOrBuilder {
    private static final ClientMetricsProto DEFAULT_INSTANCE = new ClientMetricsProto();
    /**
     * Created on the first parser request in dynamicMethod; volatile so the double-checked lock
     * there publishes a fully built parser.
     */
    private static volatile Parser<ClientMetricsProto> PARSER;
    private int bitField0_;
    private NestedMessage appInfo_;
    private NestedMessage deviceInfo_;
    private boolean enabled_;
    private int loggingId_;

    static {
        // Registering the shared default instance at class load lets the runtime look it up by
        // class; newBuilder and getDefaultInstance both return or start from it.
        GeneratedMessageLite.registerDefaultInstance(ClientMetricsProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientMetricsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLoggingId(ClientMetricsProto proto, int value) {
        proto.bitField0_ |= 1;
        proto.loggingId_ = value;
    }

    public static void setAppInfo(ClientMetricsProto proto, NestedMessage value) {
        proto.appInfo_ = value;
        proto.bitField0_ |= 2;
    }

    public static void setEnabled(ClientMetricsProto proto, boolean value) {
        proto.bitField0_ |= 8;
        proto.enabled_ = value;
    }

    public static void setDeviceInfo(ClientMetricsProto proto, NestedMessage value) {
        // Dereferences value so a null device info fails here with NullPointerException before any
        // field or bit changes.
        value.getClass();
        proto.deviceInfo_ = value;
        proto.bitField0_ |= 4;
    }

    public final NestedMessage getAppInfo() {
        NestedMessage nestedMessage = this.appInfo_;
        // An unset message field reads as the nested default instance rather than null; use
        // hasAppInfo to tell unset from default.
        return nestedMessage == null ? NestedMessage.getDefaultInstance() : nestedMessage;
    }

    public final boolean hasAppInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    public final NestedMessage getDeviceInfo() {
        NestedMessage nestedMessage = this.deviceInfo_;
        return nestedMessage == null ? NestedMessage.getDefaultInstance() : nestedMessage;
    }

    public final boolean hasDeviceInfo() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method number is one-based against the table: method 4 reads ordinals[3], which is
        // 1, and yields a new empty message; a slot left at 0 matches no case and reaches the
        // exception.
        switch (FieldTypeSwitchMap.ordinals[method - 1]) {
            case 1:
                return new ClientMetricsProto();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ClientMetricsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientMetricsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Reports the message as already initialized with the byte 1.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasLoggingId() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getLoggingId() {
        return this.loggingId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientMetricsProto, ClientMetricsProto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ClientMetricsProto.getDefaultInstance());
        }
    }
}
