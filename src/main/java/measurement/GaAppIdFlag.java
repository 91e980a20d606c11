package measurement;

public final class GaAppIdFlag implements GaFlag {
  public static final Flag flag = new FlagFactory(FlagConfig.defaultConfig()).create("measurement.ga.ga_app_id", false);

  @Override // measurement.GaFlag
  public final void initialize() {}

  @Override // measurement.GaFlag
  public final boolean isEnabled() {
    return (Boolean) flag.get();
  }
}
