/*
 * Reports, through SchedulerFlag, one boolean flag with default false, created once at class load
 * from the default flag configuration.
 */
package measurement;

public final class CleanupOnExitFlag implements SchedulerFlag {
  public static final Flag flag = 
	new FlagFactory(FlagConfig.defaultConfig()).create("measurement.scheduler.task_thread.cleanup_on_exit", false);

  @Override // measurement.SchedulerFlag
  public final boolean isEnabled() {
    return (Boolean) flag.get();
  }
}
