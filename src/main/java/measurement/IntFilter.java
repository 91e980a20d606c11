package measurement;

/**
 * Filter over primitive int values.
 */
public interface IntFilter {

  /** Returns {@code true} if the integer meets the predicate condition. */
  boolean accept(int value);
}
