package measurement;

/**
 * Cloneable message or builder.
 */
public interface MutableMessage extends MessageLiteOrBuilder, Cloneable {
}
