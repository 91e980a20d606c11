package measurement;

import java.util.Map;

/** Access to the extensions of messages whose extension fields are keyed by {@code T}. */
public abstract class ExtensionSchema<T> {
    public abstract void d(Map.Entry<?, ?> entry);

    public abstract int extensionNumber(Map.Entry<?, ?> entry);

    public abstract FieldSet<T> getExtensions(Object message);

    public abstract void makeImmutable(Object message);

    public abstract boolean hasExtensions(MessageLite prototype);

    public abstract FieldSet<T> getMutableExtensions(Object message);

    /**
     * ExtensionRegistryLite answers null for a type and number it does not hold.
     */
    public abstract Object findExtensionByNumber(ExtensionRegistryLite extensionRegistry, MessageLite defaultInstance, int number);
}
