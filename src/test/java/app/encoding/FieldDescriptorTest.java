/*
 * Checks that descriptors compare and hash by name and properties, and that toString prints the
 * name with the property values.
 */
package app.encoding;

import static org.junit.Assert.*;

import java.util.Collections;
import org.junit.Test;

public class FieldDescriptorTest {

    @Test public void descriptorsOfTheSameNameAreEqualAndPrintTheirPropertyValues() {
        assertEquals(FieldDescriptor.of("a"), FieldDescriptor.of("a"));
        assertEquals(FieldDescriptor.of("a").hashCode(), FieldDescriptor.of("a").hashCode());
        assertNotEquals(FieldDescriptor.of("a"), FieldDescriptor.of("b"));
        // A property map makes a descriptor differ from a plain one of the same name, and toString
        // lists only the map's values, here tag.
        FieldDescriptor tagged = new FieldDescriptor("a", Collections.singletonMap(String.class, "tag"));
        assertNotEquals(FieldDescriptor.of("a"), tagged);
        assertEquals("FieldDescriptor{name=a, properties=[tag]}", tagged.toString());
    }
}
