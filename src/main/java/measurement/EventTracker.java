/*
 * Lifecycle view of a tracker that can be reset and asked whether it is active, suspended or
 * closed.
 */
package measurement;

public abstract interface EventTracker {

  public abstract void reset();

  public abstract boolean isActive();

  public abstract boolean isSuspended();

  public abstract boolean isClosed();
}
