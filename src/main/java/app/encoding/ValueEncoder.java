/*
 * Encoder type that writes through a ValueEncoderContext.
 */
package app.encoding;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
