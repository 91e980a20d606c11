/*
 * A process-wide provider of one EventTrackerImpl created in the constructor. ensureInitialized
 * fetches that tracker through the provider, resets it and always returns true.
 */
package measurement;

import app.inject.DoubleCheckProvider;
import app.inject.InstanceProvider;
import javax.inject.Provider;

/** Shared holder of a lazily created {@link EventTracker} instance. */
public final class TrackerSingleton implements Provider {
  /**
   * Created at class load, so the tracker exists before the first get.
   */
  public static TrackerSingleton instance = new TrackerSingleton();
  public final Provider<EventTracker> provider;

  public TrackerSingleton() {
    this.provider = DoubleCheckProvider.wrap(new InstanceProvider(new EventTrackerImpl()));
  }

  public static boolean ensureInitialized() {
    ((EventTracker)instance.get()).reset();
    return true;
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
