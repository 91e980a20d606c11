/*
 * A list that starts out mutable. Subclasses can call ensureIsMutable before a change; it throws
 * UnsupportedOperationException once isMutable is false.
 */
package measurement;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> implements ProtobufList<E> {
    protected boolean isMutable = true;

    /** Throws when the list is immutable. */
    protected final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
