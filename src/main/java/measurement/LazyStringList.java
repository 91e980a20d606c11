package measurement;

import com.google.protobuf.ByteString;
import java.util.List;

/** A list of strings that keeps each element as it was added (String, ByteString or UTF-8 bytes). */
public interface LazyStringList {
    /** The elements as added, unmodifiable. */
    List<?> f();

    /** An unmodifiable view. */
    LazyStringList b();

    void i(ByteString element);

    Object getRaw(int index);
}
