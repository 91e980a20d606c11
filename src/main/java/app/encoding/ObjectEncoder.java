/*
 * Encoder type that writes through an ObjectEncoderContext.
 */
package app.encoding;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
