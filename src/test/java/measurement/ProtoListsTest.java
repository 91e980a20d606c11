/*
 * Exercises the list types behind repeated fields: ProtoArrayList's edits, growth, index checks
 * and copying, and LazyStringArrayList's mix of String, ByteString and byte[] elements with its
 * read-only view.
 */
package measurement;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ProtoListsTest {
    @Test
    public void protoArrayListEditsGrowsCopiesAndChecksIndexes() {
        // The list starts at size 0 over a one-slot array, so the second add must grow the
        // storage.
        ProtoArrayList<String> list = new ProtoArrayList<>(0, new Object[1]);
        list.add("a");
        list.add("c");
        // Inserting at 1 shifts "c" right; set and remove both return the value they replace or
        // take out.
        list.add(1, "b");
        assertEquals("b", list.set(1, "B"));
        assertEquals("a", list.remove(0));
        assertEquals(Arrays.asList("B", "c"), list);
        // With size 2, get(2) and add at index 3 are both out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.add(3, "x"));
        // The copy is independent: adding to it leaves the original at size 2, and a capacity of
        // 1, below that size, is rejected.
        ProtobufList<String> copy = list.mutableCopyWithCapacity(8);
        copy.add("d");
        assertEquals(Arrays.asList("B", "c", "d"), copy);
        assertEquals(2, list.size());
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(1));
        assertThrows(UnsupportedOperationException.class, () -> ProtoArrayList.EMPTY_LIST.add("x"));
    }

    @Test
    public void lazyStringArrayListKeepsStringsOnlyOfValidUtf8() {
        // These bytes are not valid UTF-8, so reading them yields U+FFFD.
        byte[] bad = {(byte) 0xE2, (byte) 0x82};
        LazyStringArrayList strings = new LazyStringArrayList(4);
        strings.add("s");
        strings.add(ByteString.copyFromUtf8("bs"));
        strings.add(ByteString.copyFrom(bad));
        strings.addAll(Arrays.asList("\u00e9".getBytes(StandardCharsets.UTF_8), bad));
        assertEquals(Arrays.asList("s", "bs", "\uFFFD", "\u00e9", "\uFFFD"), strings);
        // Reading a valid element replaces it with its String, while invalid ones stay raw: the
        // ByteString, and the very same byte[] object.
        assertTrue(strings.getRaw(1) instanceof String && strings.getRaw(3) instanceof String);
        assertTrue(strings.getRaw(2) instanceof ByteString);
        assertSame(bad, strings.getRaw(4));
        assertEquals("\uFFFD", strings.remove(4));

        // The view shows the same contents but rejects both add and remove.
        LazyStringList view = strings.getUnmodifiableView();
        assertEquals(strings, view);
        assertThrows(UnsupportedOperationException.class, () -> view.add(ByteString.EMPTY));
        assertThrows(UnsupportedOperationException.class, () -> ((List<?>) view).remove(0));
        // Once the list is no longer mutable, it serves as its own view.
        strings.isMutable = false;
        assertSame(strings, strings.getUnmodifiableView());
    }
}
