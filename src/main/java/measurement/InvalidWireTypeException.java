/*
 * The protobuf library's invalid-wire-type error, always built with its standard message.
 */
package measurement;

import com.google.protobuf.InvalidProtocolBufferException;

public final class InvalidWireTypeException extends InvalidProtocolBufferException.InvalidWireTypeException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
