package measurement;

public final class ValueHolder {
  public long longValue;
  public int intValue;
  public Object objectValue;
  public final ParseRegistry source;

  public ValueHolder(ParseRegistry source) {
    source.getClass();
    this.source = source;
  }
}
