/*
 * A protobuf-lite message with a name and a repeated list of ItemEntry, with presence kept in
 * bitField; it is the element type of ItemListMessage's list. Like the other messages here, it
 * exposes construction, its builder, schema info, the default instance and a lazily created parser
 * through dynamicMethod.
 */
package measurement;

public final class ItemSummary extends GeneratedMessageLite<ItemSummary, ItemSummary.Builder>
    implements MessageLiteOrBuilder {
  public static final class Builder extends GeneratedMessageLite.Builder<ItemSummary, ItemSummary.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(ItemSummary.getDefaultInstance());
    }
  }

  private static final ItemSummary defaultInstance;
  private static volatile Parser<ItemSummary> parser;

  private int bitField;
  /**
   * Starts as the shared empty ProtoArrayList, cast from its raw type.
   */
  private ProtobufList<ItemEntry> entries = (ProtobufList<ItemEntry>) (ProtobufList) ProtoArrayList.EMPTY_LIST;
  private String name = "";

  static {
    ItemSummary instance = new ItemSummary();
    defaultInstance = instance;
    GeneratedMessageLite.registerDefaultInstance(ItemSummary.class, instance);
  }

  public static ItemSummary getDefaultInstance() {
    return defaultInstance;
  }

  /** Performs the generated-message operation selected by its index. */
  @Override
  public final Object dynamicMethod(int method) {
    switch (FieldTypeSwitchMap.ordinals[method - 1]) {
      case 1:
        return new ItemSummary();

      case 2:
        return new ItemSummary.Builder();

      case 3: {
        // The last schema object, ItemEntry.class, tells the runtime the element type of the
        // entries list.
        Object[] objects = {"", "", "", ItemEntry.class};
        return new RawMessageInfo(defaultInstance, "", objects);
      }

      case 4:
        return defaultInstance;

      case 5: {
        // Double-checked lazy creation: the lock is taken only while the volatile parser is still
        // null.
        Parser<ItemSummary> parser = ItemSummary.parser;
        if (parser == null) {
          synchronized (ItemSummary.class) {
            parser = ItemSummary.parser;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>();
              ItemSummary.parser = parser;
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
