/*
 * Unchecked exception for encoding failures; the second constructor keeps a ClassCastException as
 * its cause.
 */
package app.encoding;

public final class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, ClassCastException cce) {
        super(message, cce);
    }

}
