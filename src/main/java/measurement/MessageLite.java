/*
 * Marker for messages; it adds no methods to MessageLiteOrBuilder.
 */
package measurement;

public interface MessageLite extends MessageLiteOrBuilder {
}
