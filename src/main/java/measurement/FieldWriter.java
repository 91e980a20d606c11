/*
 * Writes whole fields, tag then value, straight to its CodedOutput's CodedOutputStream. Each write
 * runs through CodedOutput.write, so an IOException reaches the caller as a
 * CodedOutput.WriteException.
 */
package measurement;

import com.google.protobuf.ByteString;

/** Writes whole fields (tag and value) to its output. */
public final class FieldWriter {
    public final CodedOutput output;

    public FieldWriter(CodedOutput output) {
        this.output = output;
    }

    public void writeVarint64(int fieldNumber, long value) throws CodedOutput.WriteException {
        CodedOutput.write(() -> output.stream.writeUInt64(fieldNumber, value));
    }

    public void writeFixed64(int fieldNumber, long value) throws CodedOutput.WriteException {
        CodedOutput.write(() -> output.stream.writeFixed64(fieldNumber, value));
    }

    public void writeBytes(int fieldNumber, ByteString value) throws CodedOutput.WriteException {
        CodedOutput.write(() -> output.stream.writeBytes(fieldNumber, value));
    }

    /**
     * Fixed32 always writes 4 value bytes after the tag, so field 2 takes 1 + 4 = 5 bytes whatever
     * the value.
     */
    public void writeFixed32(int fieldNumber, int value) throws CodedOutput.WriteException {
        CodedOutput.write(() -> output.stream.writeFixed32(fieldNumber, value));
    }
}
