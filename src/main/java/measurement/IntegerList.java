package measurement;

/**
 * A {@link ProtoList} of {@link Integer} values.
 */
public interface IntegerList extends ProtoList<Integer> {}
