/*
 * Scratch slots for a long, an int or an object result, bound to an ExtensionRegistryLite that
 * must be non-null because getClass throws on null.
 */
package measurement;

public final class ValueHolder {
  public long longValue;
  public int intValue;
  public Object objectValue;
  public final ExtensionRegistryLite source;

  public ValueHolder(ExtensionRegistryLite source) {
    source.getClass();
    this.source = source;
  }
}
