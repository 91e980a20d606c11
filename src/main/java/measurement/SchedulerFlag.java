/*
 * Boolean switch for scheduler behavior, implemented by CleanupOnExitFlag.
 */
package measurement;

public interface SchedulerFlag {
  boolean isEnabled();
}
