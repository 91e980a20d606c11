/*
 * Checks that UnknownFieldSet writes one field of each wire type in a layout protobuf's
 * CodedInputStream reads back, that equality and hashing follow tags and values, and that a bad
 * wire type and additions to the shared empty set are refused. Writes go through FieldWriter and
 * CodedOutput into a fixed-size CodedOutputStream, so the buffer length decides whether a write
 * fits.
 */
package measurement;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import org.junit.Test;

public class UnknownFieldSetTest {
    private static UnknownFieldSet fieldsOfEachWireType() {
        UnknownFieldSet group = new UnknownFieldSet();
        // A tag is the field number shifted left by 3 with the wire type in the low bits; 7 << 3
        // is field 7 as a varint.
        group.addField(7 << 3, 5L);
        UnknownFieldSet set = new UnknownFieldSet(0, new int[1], new Object[1], true);
        // Wire types 0, 1, 2, 3 and 5 follow: varint 300, fixed64 42, the bytes of "hi", a group
        // holding the nested set, and fixed32 9.
        set.addField(1 << 3, 300L);
        set.addField((2 << 3) | 1, 42L);
        set.addField((3 << 3) | 2, ByteString.copyFromUtf8("hi"));
        set.addField((4 << 3) | 3, group);
        set.addField((5 << 3) | 5, 9);
        return set;
    }

    private static FieldWriter writer(byte[] bytes) {
        return new FieldWriter(new CodedOutput(CodedOutputStream.newInstance(bytes)));
    }

    @Test
    public void writesEachWireTypeSoProtobufReadsItBack() throws Exception {
        UnknownFieldSet set = fieldsOfEachWireType();
        // The buffer is sized exactly to getSerializedSize, so the final isAtEnd check confirms
        // the size matches what is written.
        byte[] bytes = new byte[set.getSerializedSize()];
        set.writeTo(writer(bytes));
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        assertEquals(1 << 3, in.readTag());
        assertEquals(300L, in.readUInt64());
        assertEquals((2 << 3) | 1, in.readTag());
        assertEquals(42L, in.readFixed64());
        assertEquals((3 << 3) | 2, in.readTag());
        assertEquals("hi", in.readStringRequireUtf8());
        assertEquals((4 << 3) | 3, in.readTag());
        assertEquals(7 << 3, in.readTag());
        assertEquals(5L, in.readUInt64());
        // The group closes with its end tag, (4 << 3) | 4 = 36, after the nested field.
        assertEquals((4 << 3) | 4, in.readTag());
        assertEquals((5 << 3) | 5, in.readTag());
        assertEquals(9, in.readFixed32());
        assertTrue(in.isAtEnd());
        // A 3-byte buffer is too small, so writing fails with CodedOutput's WriteException.
        assertThrows(CodedOutput.WriteException.class, () -> set.writeTo(writer(new byte[3])));
    }

    @Test
    public void equalsAndHashCodeFollowTagsAndValues() {
        assertEquals(fieldsOfEachWireType(), fieldsOfEachWireType());
        assertEquals(fieldsOfEachWireType().hashCode(), fieldsOfEachWireType().hashCode());
        UnknownFieldSet other = fieldsOfEachWireType();
        // Changing only the first tag, from 8 to 48, is enough to break equality.
        other.tags[0] = 6 << 3;
        assertNotEquals(fieldsOfEachWireType(), other);
    }

    @Test
    public void refusesUnknownWireTypeAndAdditionsOnceImmutable() {
        UnknownFieldSet set = new UnknownFieldSet();
        // Wire type 6 is not a protobuf wire type: writing throws a RuntimeException caused by
        // InvalidWireTypeException, and computing the size throws IllegalStateException.
        set.addField((1 << 3) | 6, 0L);
        RuntimeException e = assertThrows(RuntimeException.class, () -> set.writeTo(writer(new byte[8])));
        assertTrue(e.getCause() instanceof InvalidWireTypeException);
        assertThrows(IllegalStateException.class, set::getSerializedSize);
        assertThrows(UnsupportedOperationException.class, () -> UnknownFieldSet.EMPTY.addField(1 << 3, 1L));
    }
}
