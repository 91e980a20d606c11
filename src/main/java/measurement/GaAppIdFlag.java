/*
 * FlagHolder over one boolean flag with default false, taken from the default configuration. init
 * does nothing because the flag is already created at class load.
 */
package measurement;

public final class GaAppIdFlag implements FlagHolder {
  public static final Flag flag = new FlagFactory(FlagConfig.defaultConfig()).create("measurement.ga.ga_app_id", false);

  @Override // measurement.FlagHolder
  public final void init() {}

  @Override // measurement.FlagHolder
  public final boolean isEnabled() {
    return (Boolean) flag.get();
  }
}
