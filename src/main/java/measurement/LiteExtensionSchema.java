/*
 * Extension schema for lite messages, keeping each message's extensions in the FieldSet stored on
 * GeneratedMessageLite.ExtendableMessage. Most methods cast the message to ExtendableMessage, so
 * any other type fails with ClassCastException. hasExtensions is the instanceof check that tells
 * whether a prototype can carry extensions at all.
 */
package measurement;

import java.util.Map;

public final class LiteExtensionSchema extends ExtensionSchema<GeneratedMessageLite.ExtensionDescriptor> {
    @Override
    public final void d(Map.Entry entry) {
        GeneratedMessageLite.ExtensionDescriptor key = (GeneratedMessageLite.ExtensionDescriptor) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final int extensionNumber(Map.Entry<?, ?> entry) {
        GeneratedMessageLite.ExtensionDescriptor key = (GeneratedMessageLite.ExtensionDescriptor) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> getExtensions(Object message) {
        return ((GeneratedMessageLite.ExtendableMessage) message).extensions;
    }

    @Override
    public final void makeImmutable(Object message) {
        FieldSet fieldSet = ((GeneratedMessageLite.ExtendableMessage) message).extensions;
        // The isImmutable flag makes this idempotent: the field map is frozen once and later calls
        // do nothing.
        if (!fieldSet.isImmutable) {
            fieldSet.fields.makeImmutable();
            fieldSet.isImmutable = true;
        }
    }

    @Override
    public final boolean hasExtensions(MessageLite prototype) {
        return prototype instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> getMutableExtensions(Object message) {
        // Goes through ensureExtensionsAreMutable on the message instead of reading the field
        // directly as getExtensions does.
        return ((GeneratedMessageLite.ExtendableMessage) message).ensureExtensionsAreMutable();
    }

    @Override
    public final GeneratedMessageLite.GeneratedExtension findExtensionByNumber(ExtensionRegistryLite extensionRegistry, MessageLite defaultInstance, int number) {
        // Lookup is by field number together with the containing type's default instance; the
        // registry's result is returned unchanged.
        return extensionRegistry.findLiteExtensionByNumber(number, defaultInstance);
    }
}
