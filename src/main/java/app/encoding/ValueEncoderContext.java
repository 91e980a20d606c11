package app.encoding;

/**
 * Context a ValueEncoder writes its single value through.
 */
public interface ValueEncoderContext {
}
