/*
 * A process-wide provider holding one ServiceLimitsFlags object, created in the constructor and
 * handed out through a DoubleCheckProvider wrapper. ensureInitialized fetches that object, calls
 * its init and always returns true.
 */
package measurement;

import app.inject.DoubleCheckProvider;
import app.inject.InstanceProvider;
import javax.inject.Provider;

/**
 * Shared holder of a lazily created {@link ServiceLimitsFlagHolder} instance.
 */
public final class ProviderSingleton implements Provider {
  public static ProviderSingleton instance = new ProviderSingleton();
  public final Provider<ServiceLimitsFlagHolder> provider;

  public ProviderSingleton() {
    this.provider = DoubleCheckProvider.wrap(new InstanceProvider(new ServiceLimitsFlags()));
  }

  public static boolean ensureInitialized() {
    ServiceLimitsFlagHolder provider = (ServiceLimitsFlagHolder) instance.get();
    provider.init();
    return true;
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
