package measurement;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/** Extensions known by their containing message type and number. */
public final class ExtensionRegistryLite {
    private final Map<Map.Entry<MessageLite, Integer>, GeneratedMessageLite.GeneratedExtension> extensions = new HashMap<>();

    public void add(GeneratedMessageLite.GeneratedExtension extension) {
        // Keyed by default instance and number. A later add with the same pair replaces the
        // earlier extension.
        extensions.put(new AbstractMap.SimpleImmutableEntry<>(extension.containingTypeDefaultInstance, extension.descriptor.number), extension);
    }

    /** The extension numbered {@code number} of {@code containingTypeDefaultInstance}'s type, or null. */
    public GeneratedMessageLite.GeneratedExtension findLiteExtensionByNumber(int number, MessageLite containingTypeDefaultInstance) {
        // Pass the same default instance used in add, or one equal to it. Otherwise the lookup
        // gives null.
        return extensions.get(new AbstractMap.SimpleImmutableEntry<>(containingTypeDefaultInstance, number));
    }
}
