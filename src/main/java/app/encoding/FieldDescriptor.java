/*
 * Immutable field name plus a property map keyed by class. Equality and hashing use both parts, so
 * two descriptors with the same name but different properties are unequal.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Builds a descriptor with an empty property map.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public int hashCode() {
        // An empty map hashes to 0, so a descriptor made by of() hashes to name.hashCode() * 31.
        return properties.hashCode() + name.hashCode() * 31;
    }

    @Override
    public String toString() {
        // Only the property values are printed, not their class keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

}
