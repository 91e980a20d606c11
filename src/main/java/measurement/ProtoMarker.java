/*
 * Marker interface with no methods; implementing it only adds the type.
 */
package measurement;

public interface ProtoMarker {
}
