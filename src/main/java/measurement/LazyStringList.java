package measurement;

import com.google.protobuf.ByteString;
import java.util.List;

/** A list of strings that keeps each element as it was added (String, ByteString or UTF-8 bytes). */
public interface LazyStringList {
    /** The elements as added, unmodifiable. */
    List<?> getUnderlyingElements();

    /** An unmodifiable view. */
    LazyStringList getUnmodifiableView();

    void add(ByteString element);

    /**
     * Returns the element as added, without converting it to String.
     */
    Object getRaw(int index);
}
