/*
 * An empty marker type; messages and their builders implement it.
 */
package measurement;

public interface MessageLiteOrBuilder {
}
