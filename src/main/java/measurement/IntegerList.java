package measurement;

/**
 * A {@link ProtobufList} of {@link Integer} values.
 */
public interface IntegerList extends ProtobufList<Integer> {}
