package measurement;

public final class ItemListMessage extends ProtoMessage<ItemListMessage, ItemListMessage.Builder>
    implements MessageOrBuilder {
  public static final class Builder extends ProtoMessage.Builder<ItemListMessage, ItemListMessage.Builder> implements MessageOrBuilder {
    public Builder() {
      super(ItemListMessage.getDefaultInstance());
    }
  }

  private static final ItemListMessage defaultInstance;
  private static volatile Parser<ItemListMessage> parser;

  private ProtoList<ItemSummary> items = (ProtoList<ItemSummary>) (ProtoList) ProtoArrayList.EMPTY;

  static {
    ItemListMessage instance = new ItemListMessage();
    defaultInstance = instance;
    ProtoMessage.registerDefaultInstance(ItemListMessage.class, instance);
  }

  public static ItemListMessage getDefaultInstance() {
    return defaultInstance;
  }

  /** Performs the generated-message operation selected by its index. */
  @Override
  public final Object dispatch(int number) {
    switch (ItemMethodTable.ORDER[number - 1]) {
      case 1:
        return new ItemListMessage();

      case 2:
        return new ItemListMessage.Builder();

      case 3: {
        Object[] objects = {"", ItemSummary.class};
        return new MessageSchemaInfo(defaultInstance, "", objects);
      }

      case 4:
        return defaultInstance;

      case 5: {
        Parser<ItemListMessage> parser = ItemListMessage.parser;
        if (parser == null) {
          synchronized (ItemListMessage.class) {
            parser = ItemListMessage.parser;
            if (parser == null) {
              parser = new ProtoMessage.DefaultParser<>();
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
