/*
 * A protobuf-lite message holding a repeated list of ItemSummary, which starts as the shared empty
 * ProtoArrayList. Its only behavior is the dynamicMethod dispatch, which gives the runtime new
 * instances, a builder seeded from the default instance, schema info naming ItemSummary as the
 * element class, the default instance and a lazily created parser.
 */
package measurement;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ItemListMessage.Builder>
    implements MessageLiteOrBuilder {
  public static final class Builder extends GeneratedMessageLite.Builder<ItemListMessage, ItemListMessage.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(ItemListMessage.getDefaultInstance());
    }
  }

  private static final ItemListMessage defaultInstance;
  private static volatile Parser<ItemListMessage> parser;

  /**
   * The raw double cast lets the untyped shared empty list serve as the typed field.
   */
  private ProtobufList<ItemSummary> items = (ProtobufList<ItemSummary>) (ProtobufList) ProtoArrayList.EMPTY_LIST;

  static {
    ItemListMessage instance = new ItemListMessage();
    defaultInstance = instance;
    GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, instance);
  }

  public static ItemListMessage getDefaultInstance() {
    return defaultInstance;
  }

  /** Performs the generated-message operation selected by its index. */
  @Override
  public final Object dynamicMethod(int method) {
    switch (FieldTypeSwitchMap.ordinals[method - 1]) {
      case 1:
        return new ItemListMessage();

      case 2:
        return new ItemListMessage.Builder();

      case 3: {
        // The schema objects pair the field entry with ItemSummary.class, so the runtime knows the
        // element type of the list.
        Object[] objects = {"", ItemSummary.class};
        return new RawMessageInfo(defaultInstance, "", objects);
      }

      case 4:
        return defaultInstance;

      case 5: {
        // Copying the volatile field into a local means the fast path reads it only once; the lock
        // and second check run only while it is still null.
        Parser<ItemListMessage> parser = ItemListMessage.parser;
        if (parser == null) {
          synchronized (ItemListMessage.class) {
            parser = ItemListMessage.parser;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>();
              ItemListMessage.parser = parser;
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
}
