/*
 * Array-backed list keeping size elements at the front of an array that may have spare capacity.
 * Appending or inserting into a full array grows it to size * 3 / 2 + 1 slots, while removal
 * shifts the tail left without shrinking. Every mutator calls ensureIsMutable and bumps modCount.
 * EMPTY_LIST is a shared, immutable zero-length instance.
 */
package measurement;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList<E> extends AbstractProtobufList<E> implements RandomAccess {
    public static final ProtoArrayList<Object> EMPTY_LIST;
    public E[] elements;
    public int size;

    static {
        ProtoArrayList<Object> protoArrayList = new ProtoArrayList<>(0, new Object[0]);
        EMPTY_LIST = protoArrayList;
        protoArrayList.isMutable = false;
    }

    /**
     * Takes the given array without copying and relies on size being at most its length.
     */
    public ProtoArrayList(int size, Object[] elements) {
        this.elements = (E[]) elements;
        this.size = size;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        // Arrays.copyOf pads with nulls past the old length, so the copy keeps every element plus
        // the spare room.
        return new ProtoArrayList<>(this.size, Arrays.copyOf(this.elements, capacity));
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        // Valid insert positions are 0 through size inclusive; index == size appends.
        if (index >= 0) {
            int i = this.size;
            if (index <= i) {
                if (i < this.elements.length) {
                    E[] array = this.elements;
                    // Room remains, so the tail from index on is shifted one slot right in place.
                    System.arraycopy(array, index, array, index + 1, i - index);
                } else {
                    // Full array: grow and copy the two halves around a gap at index, e.g. size 4
                    // grows to 7 slots, size 0 to 1.
                    Object[] grown = new Object[(((i * 3) / 2) + 1)];
                    System.arraycopy(this.elements, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                    this.elements = (E[]) grown;
                }
                this.elements[index] = element;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }

    @Override
    public final boolean add(E element) {
        ensureIsMutable();
        int i = this.size;
        E[] array = this.elements;
        if (i == array.length) {
            // When full, capacity grows the same way: 10 elements become 16 slots.
            this.elements = Arrays.copyOf(array, (((i * 3) / 2) + 1));
        }
        this.elements[this.size] = element;
        this.size++;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        // get, set and remove accept only 0 through size - 1.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
        }
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    public final String makeOutOfBoundsExceptionMessage(int index) {
        int i = this.size;
        // Produces text such as Index:5, Size:3.
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(i).toString();
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        E[] array = this.elements;
        E e = array[index];
        int i = this.size;
        // Removing the last element needs no shift; only size drops.
        if (index < i - 1) {
            System.arraycopy(array, index + 1, array, index, (i - index) - 1);
        }
        this.size--;
        this.modCount++;
        return e;
    }

    @Override
    public final E set(int i, E element) {
        ensureIsMutable();
        checkIndex(i);
        E[] array = this.elements;
        E e = array[i];
        array[i] = element;
        this.modCount++;
        return e;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
