/*
 * Keeps a list of strings whose elements may be stored as String, ByteString or byte[], converting
 * to String only when read. get decodes UTF-8 and writes the String back into the slot when the
 * bytes are valid, so later reads skip decoding. getRaw and getUnderlyingElements expose the
 * stored form unchanged. Every mutator calls ensureIsMutable first, and add, addAll, clear and
 * remove bump modCount.
 */
package measurement;

import com.google.protobuf.ByteString;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements LazyStringList, RandomAccess {
    /**
     * Mixed element types; anything other than String or ByteString is treated as byte[] by the
     * readers below, and any other type fails with ClassCastException.
     */
    public final ArrayList list;

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    public LazyStringArrayList(int initialCapacity) {
        this(new ArrayList<Object>(initialCapacity));
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // A capacity smaller than the current size is rejected: size 3 with capacity 2 throws
        // IllegalArgumentException.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(capacity);
        // The copy gets its own ArrayList holding the same element references, in their stored
        // forms.
        arrayList.addAll(this.list);
        return new LazyStringArrayList(arrayList);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        ensureIsMutable();
        Collection collection = c;
        if (c instanceof LazyStringList) {
            // Taking the underlying elements copies ByteString and byte[] entries as they are
            // instead of forcing each one through get.
            collection = ((LazyStringList) c).getUnderlyingElements();
        }
        boolean addAll = this.list.addAll(index, collection);
        // modCount moves even when the collection was empty and nothing was added.
        this.modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A mutable list is wrapped so callers cannot change it through the view; an immutable one
        // is returned as is.
        if (isMutable) {
            return new UnmodifiableLazyStringList(this);
        }
        return this;
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final List<?> getUnderlyingElements() {
        // A read-only view over the backing list, so it reflects later changes to this list.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public final Object get(int index) {
        Object obj = this.list.get(index);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            Charset charset = StandardCharsets.UTF_8;
            // An empty ByteString maps straight to the empty string without decoding.
            String toString = byteString.size() == 0 ? "" : byteString.toString(charset);
            // Only valid UTF-8 is cached; invalid bytes stay stored and are decoded again, with
            // replacement characters, on each get.
            if (byteString.isValidUtf8()) {
                this.list.set(index, toString);
            }
            return toString;
        }
        byte[] bytes = (byte[]) obj;
        String str = new String(bytes, StandardCharsets.UTF_8);
        // Same rule for byte[]: a nonzero validator result leaves the array stored and returns the
        // decoded copy without caching it.
        if (Utf8Validator.PROCESSOR.partialIsValidUtf8(bytes, 0, bytes.length) != 0) {
            return str;
        }
        this.list.set(index, str);
        return str;
    }

    @Override
    public final void add(ByteString element) {
        ensureIsMutable();
        this.list.add(element);
        this.modCount++;
    }

    @Override
    public final Object remove(int i) {
        Object obj;
        ensureIsMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        // Returns the removed element as a String whatever its stored form; nothing is written
        // back since the slot is gone.
        if (remove instanceof String) {
            obj = (String) remove;
        } else if (remove instanceof ByteString) {
            ByteString byteString = (ByteString) remove;
            Charset charset = StandardCharsets.UTF_8;
            obj = byteString.size() == 0 ? "" : byteString.toString(charset);
        } else {
            byte[] bytes = (byte[]) remove;
            obj = new String(bytes, StandardCharsets.UTF_8);
        }
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        Object result;
        // A non-String argument fails with ClassCastException before the mutability check; the
        // replaced element is returned decoded to a String.
        String str = (String) obj;
        ensureIsMutable();
        Object previous = this.list.set(i, str);
        if (previous instanceof String) {
            result = (String) previous;
        } else if (previous instanceof ByteString) {
            ByteString byteString = (ByteString) previous;
            Charset charset = StandardCharsets.UTF_8;
            result = byteString.size() == 0 ? "" : byteString.toString(charset);
        } else {
            byte[] bytes = (byte[]) previous;
            result = new String(bytes, StandardCharsets.UTF_8);
        }
        return result;
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
