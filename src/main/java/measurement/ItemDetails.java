/*
 * A protobuf-lite message with a level, a tag, an active flag, a label and a description, each
 * with a presence bit in bitField. The schema objects built by dynamicMethod include
 * LevelVerifier, and getNumber maps the stored level through that same verifier. The static
 * default instance is the starting point of the Builder and is what ClientInfo.getLocation returns
 * when no location is set.
 */
package measurement;

public final class ItemDetails extends GeneratedMessageLite<ItemDetails, ItemDetails.Builder>
    implements MessageLiteOrBuilder {
  public static final class Builder extends GeneratedMessageLite.Builder<ItemDetails, ItemDetails.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(ItemDetails.getEmptyInstance());
    }
  }

  private static final ItemDetails DEFAULT_INSTANCE;
  private static volatile Parser<ItemDetails> PARSER;

  private boolean active_;
  /**
   * Presence bits: 1 is level, 2 is tag, 4 is active, 8 is label and 16 is description.
   */
  private int bitField;
  private int level_;
  private String tag_ = "";
  private String label_ = "";
  private String description_ = "";

  static {
    ItemDetails defaultInstance = new ItemDetails();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ItemDetails.class, defaultInstance);
  }

  public static ItemDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ItemDetails getEmptyInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasLevel() {
    return (bitField & 1) != 0;
  }

  public final boolean hasTag() {
    return (bitField & 2) != 0;
  }

  public final String getTag() {
    return tag_;
  }

  public final boolean hasActive() {
    return (bitField & 4) != 0;
  }

  public final boolean isActive() {
    return active_;
  }

  public final boolean hasLabel() {
    return (bitField & 8) != 0;
  }

  public final String getLabel() {
    return label_;
  }

  public final boolean hasDescription() {
    return (bitField & 16) != 0;
  }

  public final String getDescription() {
    return description_;
  }

  /** Performs the generated-message operation selected by its index. */
  @Override
  public final Object dynamicMethod(int method) {
    // Follows the same dispatch as the other messages: the one-based index goes through
    // FieldTypeSwitchMap.ordinals.
    switch (FieldTypeSwitchMap.ordinals[method - 1]) {
      case 1:
        return new ItemDetails();

      case 2:
        return new ItemDetails.Builder();

      case 3: {
        // The third schema object is LevelVerifier.INSTANCE, the same verifier that getNumber
        // relies on.
        Object[] objects = {"", "", LevelVerifier.INSTANCE, "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }

      case 4:
        return DEFAULT_INSTANCE;

      case 5: {
        // Double-checked lazy creation on the volatile PARSER, so concurrent callers all end up
        // with one parser.
        Parser<ItemDetails> parser = PARSER;
        if (parser == null) {
          synchronized (ItemDetails.class) {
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

      default: throw new UnsupportedOperationException();
    }
  }

  public final int getNumber() {
    // When forNumber yields 0, the method returns 1; when it yields 3, the method returns 3.
    int number = LevelVerifier.forNumber(level_);
    // An unset value is reported as 1.
    return number == 0 ? 1 : number;
  }
}
