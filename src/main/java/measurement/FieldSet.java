package measurement;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The extension fields of a message, by descriptor. */
public final class FieldSet<T> {
    public final Fields<T> fields = new Fields<>();
    /**
     * ensureExtensionsAreMutable reads this and replaces the set with a copy when it is true.
     */
    public boolean isImmutable;

    /** A mutable copy. */
    public FieldSet<T> copy() {
        // The copy starts mutable: isImmutable is false and its map accepts put().
        FieldSet<T> copy = new FieldSet<>();
        copy.fields.putAll(fields);
        return copy;
    }

    public static final class Fields<T> extends AbstractMap<T, Object> {
        private Map<T, Object> map = new HashMap<>();

        /** Makes the map refuse changes from now on. */
        public void makeImmutable() {
            // Wraps the map rather than copying it. From now on, put() throws
            // UnsupportedOperationException.
            map = Collections.unmodifiableMap(map);
        }

        @Override
        public Object put(T key, Object value) {
            return map.put(key, value);
        }

        @Override
        public Set<Map.Entry<T, Object>> entrySet() {
            return map.entrySet();
        }
    }
}
