/*
 * Checks generated lite message classes and the lite extension schema through the calls other code
 * makes on them. Each default instance must answer every dynamicMethod request, builders expose
 * the instance they fill, and ItemDetails reports its level. The last two tests share one
 * Extendable message and one descriptor numbered 5; the schema must freeze, copy and look up the
 * extensions stored on that message.
 */
package measurement;

import static measurement.GeneratedMessageLite.MethodToInvoke.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import measurement.GeneratedMessageLite.ExtensionDescriptor;
import measurement.GeneratedMessageLite.GeneratedExtension;
import measurement.GeneratedMessageLite.MethodToInvoke;
import org.junit.Test;

public class MessagesTest {
    private static Object call(GeneratedMessageLite<?, ?> message, MethodToInvoke method) {
        // dynamicMethod expects the constant's ordinal plus one, so the first MethodToInvoke
        // constant is requested as 1.
        return message.dynamicMethod(method.ordinal() + 1);
    }

    @Test
    public void dynamicMethodAnswersEachMethodInSwitchMapOrder() {
        // The same checks run on each of the five default instances.
        for (GeneratedMessageLite<?, ?> d : new GeneratedMessageLite<?, ?>[] {ClientInfo.getDefaultInstance(),
                ClientMetricsProto.getDefaultInstance(), ItemDetails.getDefaultInstance(),
                ItemListMessage.getDefaultInstance(), ItemSummary.getDefaultInstance()}) {
            // Looking up the default instance by class must give back this exact object.
            assertSame(d, GeneratedMessageLite.getDefaultInstance(d.getClass()));
            Object fresh = call(d, NEW_MUTABLE_INSTANCE);
            // A new mutable instance must be a separate object of the same concrete class.
            assertTrue(fresh != d && fresh.getClass() == d.getClass());
            // The builder's class is nested inside the message class it builds.
            assertSame(d.getClass(), call(d, NEW_BUILDER).getClass().getEnclosingClass());
            assertSame(d, ((RawMessageInfo) call(d, BUILD_MESSAGE_INFO)).defaultInstance);
            assertSame(d, call(d, GET_DEFAULT_INSTANCE));
            Object parser = call(d, GET_PARSER);
            // The parser is kept after the first request, so a second request returns the same
            // object.
            assertTrue(parser instanceof DefaultInstanceBasedParser && parser == call(d, GET_PARSER));
            // Default instances report 1 as their memoized initialized byte, and setting it
            // returns null.
            assertEquals((byte) 1, call(d, GET_MEMOIZED_IS_INITIALIZED));
            assertNull(call(d, SET_MEMOIZED_IS_INITIALIZED));
        }
    }

    @Test
    public void settersSetValuesAndThePresenceBitsHasReads() {
        // The builder's instance field is taken directly so the static setters can act on it.
        ClientMetricsProto proto = ClientMetricsProto.newBuilder().instance;
        // An unset message field reads as the nested type's default instance rather than null.
        assertSame(NestedMessage.getDefaultInstance(), proto.getAppInfo());
        NestedMessage app = new NestedMessage();
        ClientMetricsProto.setAppInfo(proto, app);
        // Setting one field sets only that field's presence bit.
        assertTrue(proto.hasAppInfo() && !proto.hasDeviceInfo() && !proto.hasLoggingId());
        assertSame(app, proto.getAppInfo());
        // The same NestedMessage object may fill two fields.
        ClientMetricsProto.setDeviceInfo(proto, app);
        ClientMetricsProto.setLoggingId(proto, 7);
        assertTrue(proto.hasDeviceInfo() && proto.hasLoggingId());
        assertEquals(7, proto.getLoggingId());
    }

    @Test
    public void itemDetailsReportsItsLevelAndOneWhenUnsetOrUnknown() throws Exception {
        ItemDetails details = new ItemDetails();
        // A fresh ItemDetails, with level_ still 0, reports 1.
        assertEquals(1, details.getNumber());
        // level_ is written by reflection because no setter for it is used here.
        Field level = ItemDetails.class.getDeclaredField("level_");
        level.setAccessible(true);
        level.setInt(details, 3);
        assertEquals(3, details.getNumber());
    }

    /**
     * dynamicMethod throws, so any path in the schema tests that called it would fail.
     */
    static final class Extendable extends GeneratedMessageLite.ExtendableMessage {
        @Override
        public Object dynamicMethod(int method) {
            throw new UnsupportedOperationException();
        }
    }

    private final LiteExtensionSchema schema = ExtensionSchemaLoader.INSTANCE;
    private final Extendable message = new Extendable();
    private final ExtensionDescriptor descriptor = new ExtensionDescriptor(5);

    @Test
    public void makesExtensionsImmutableOnceAndCopiesThemToMutate() {
        FieldSet<ExtensionDescriptor> extensions = schema.getExtensions(message);
        extensions.fields.put(descriptor, "v");
        // While the set is still mutable, asking for a mutable set returns the same object rather
        // than a copy.
        assertSame(extensions, schema.getMutableExtensions(message));
        schema.makeImmutable(message);
        // A second makeImmutable call must not fail.
        schema.makeImmutable(message);
        assertThrows(UnsupportedOperationException.class, () -> extensions.fields.put(descriptor, "w"));
        // After freezing, a mutable copy takes the frozen set's place on the message, and writes
        // to it leave the frozen set holding "v".
        FieldSet<ExtensionDescriptor> mutable = schema.getMutableExtensions(message);
        assertSame(mutable, schema.getExtensions(message));
        mutable.fields.put(descriptor, "w");
        assertEquals("v", extensions.fields.get(descriptor));
        assertTrue(schema.hasExtensions(message));
        assertFalse(schema.hasExtensions(ClientInfo.getDefaultInstance()));
    }

    @Test
    public void findsAnExtensionByContainingTypeAndNumber() {
        GeneratedExtension extension = new GeneratedExtension(message, descriptor);
        ExtensionRegistryLite registry = new ExtensionRegistryLite();
        registry.add(extension);
        // A lookup must match both the containing message and the number, so number 6 or another
        // containing type gives null.
        assertSame(extension, schema.findExtensionByNumber(registry, message, 5));
        assertNull(schema.findExtensionByNumber(registry, message, 6));
        assertNull(schema.findExtensionByNumber(registry, ClientInfo.getDefaultInstance(), 5));
    }
}
