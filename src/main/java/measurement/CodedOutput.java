/*
 * Wraps a protobuf CodedOutputStream. The static methods give a field's encoded size, tag plus
 * value. Writes go through write, which turns any IOException into a WriteException, and
 * FieldWriter uses the same stream and helper.
 */
package measurement;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Writes the protobuf wire format through a {@link CodedOutputStream}. */
public final class CodedOutput {
    public final CodedOutputStream stream;

    public CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
    }

    public static int tagSize(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    public static int varintFieldSize(int fieldNumber, long value) {
        // The value is sized as an unsigned varint: 300 needs two bytes, so field 1 holding 300
        // takes 1 + 2 = 3 bytes.
        return CodedOutputStream.computeUInt64Size(fieldNumber, value);
    }

    public static int fixed64FieldSize(int fieldNumber) {
        // A fixed64 field is always its tag plus 8 bytes, so 0 stands for any value; field 1 takes
        // 1 + 8 = 9.
        return CodedOutputStream.computeFixed64Size(fieldNumber, 0L);
    }

    public static int fixed32FieldSize(int fieldNumber) {
        return CodedOutputStream.computeFixed32Size(fieldNumber, 0);
    }

    public static int bytesFieldSize(int fieldNumber, ByteString value) {
        return CodedOutputStream.computeBytesSize(fieldNumber, value);
    }

    public void writeTag(int fieldNumber, int wireType) throws WriteException {
        write(() -> stream.writeTag(fieldNumber, wireType));
    }

    interface Write {
        void run() throws IOException;
    }

    /**
     * Callers deal with one checked type, and the original IOException stays as the cause.
     */
    static void write(Write write) throws WriteException {
        try {
            write.run();
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    /** A write that failed, e.g. for want of space. */
    public static final class WriteException extends IOException {
        WriteException(IOException cause) {
            super(cause);
        }
    }
}
