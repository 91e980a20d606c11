package measurement;

/**
 * Shared holder of a lazily created {@link ServiceFlags} instance.
 */
public final class ProviderSingleton implements Provider {
  public static ProviderSingleton instance = new ProviderSingleton();
  public final Provider<ServiceFlags> provider;

  public ProviderSingleton() {
    ServiceFlagsImpl importEvidenceProvider = new ServiceFlagsImpl();
    InstanceProvider tempProviderImportVariable = new InstanceProvider(importEvidenceProvider);
    this.provider = Providers.memoize(tempProviderImportVariable);
  }

  public static boolean ensureInitialized() {
    ServiceFlags provider = (ServiceFlags) instance.get();
    provider.init();
    return true;
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
