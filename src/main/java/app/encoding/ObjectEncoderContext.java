/*
 * Sink for named fields. Each method returns a context so calls can be chained, and each may throw
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {

    ObjectEncoderContext encode(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    ObjectEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ObjectEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

}
