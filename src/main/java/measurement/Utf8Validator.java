package measurement;

import com.google.protobuf.UnsafeByteOperations;

public final class Utf8Validator {
    public static final Utf8Validator PROCESSOR = new Utf8Validator();

    /** 0 when bytes[index, limit) is complete, valid UTF-8; -1 otherwise. */
    public int partialIsValidUtf8(byte[] bytes, int index, int limit) {
        // Wraps the bytes without copying; an empty range, where index equals limit, counts as
        // valid and gives 0.
        return UnsafeByteOperations.unsafeWrap(bytes, index, limit - index).isValidUtf8() ? 0 : -1;
    }
}
