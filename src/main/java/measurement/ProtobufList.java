package measurement;

import java.util.List;
import java.util.RandomAccess;

/**
 * RandomAccess marks get(index) as constant-time, so callers may loop by index.
 */
public interface ProtobufList<E> extends List<E>, RandomAccess {
    /** A mutable copy holding room for {@code capacity} elements. */
    ProtobufList<E> mutableCopyWithCapacity(int capacity);
}
