/*
 * A protobuf-lite message holding an enabled flag, a nested ItemDetails location, a Metadata and a
 * name, with the presence of each tracked by bits in bitField. The getters for nested messages
 * fall back to that type's shared default instance when the field is unset, so they never return
 * null. The static setName writes straight into a given instance and sets its presence bit. The
 * protobuf-lite runtime reaches instances, builders, schema info and the parser through
 * dynamicMethod.
 */
package measurement;

public final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfo.Builder>
    implements MessageLiteOrBuilder {
  public static final class Builder extends GeneratedMessageLite.Builder<ClientInfo, ClientInfo.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(ClientInfo.getEmptyInstance());
    }
  }

  private static final ClientInfo DEFAULT_INSTANCE;
  private static volatile Parser<ClientInfo> PARSER;

  private boolean enabled_;
  private ItemDetails location_;
  private Metadata metadata_;
  private String name_ = "";
  /**
   * Presence bits: 1 is metadata, 2 is location, 4 is enabled and 8 is name.
   */
  private int bitField;

  static {
    ClientInfo defaultInstance = new ClientInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, defaultInstance);
  }

  public static ClientInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same shared object as getDefaultInstance; the Builder starts from it.
   */
  public static ClientInfo getEmptyInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasEnabled() {
    return (bitField & 4) != 0;
  }

  public final boolean isEnabled() {
    return enabled_;
  }

  public final boolean hasLocation() {
    return (bitField & 2) != 0;
  }

  public final ItemDetails getLocation() {
    ItemDetails returnValue;
    if (location_ != null) {
      returnValue = location_;
    } else {
      returnValue = ItemDetails.getDefaultInstance();
    }
    
    return returnValue;
  }

  public final boolean hasMetadata() {
    return (bitField & 1) != 0;
  }

  public final Metadata getMetadata() {
    Metadata returnValue;
    if (metadata_ != null) {
      returnValue = metadata_;
    } else {
      returnValue = Metadata.getDefaultInstance();
    }

    return returnValue;
  }

  public final boolean hasName() {
    return (bitField & 8) != 0;
  }

  public final String getName() {
    return name_;
  }

  /**
   * Changes the given instance in place and sets bit 8, so hasName becomes true even when value
   * equals the empty default.
   */
  public static void setName(ClientInfo builder, String value) {
    builder.bitField |= 8;
    builder.name_ = value;
  }

  /** Performs the generated-message operation selected by its index. */
  @Override
  public final Object dynamicMethod(int method) {
    // The operation index is one-based against the ordinals table, so method 1 reads ordinals[0].
    switch (FieldTypeSwitchMap.ordinals[method - 1]) {
      case 1:
        return new ClientInfo();

      case 2:
        return new ClientInfo.Builder();

      case 3: {
        Object[] objects5 = {"", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects5);
      }

      case 4:
        return DEFAULT_INSTANCE;

      case 5: {
        // Double-checked lazy creation: the volatile PARSER is read once without a lock, then
        // checked again under the class lock so only one parser is ever published.
        Parser<ClientInfo> parser = PARSER;
        if (parser == null) {

          synchronized (ClientInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>();
              PARSER = parser;
            }
          }

        }

        return parser;
      }

      case 6:
        return (byte) 1;

      case 7:
        return null;

      // Any ordinal outside 1 to 7 is rejected.
      default: throw new UnsupportedOperationException();
    }
  }
}
