/*
 * Reports the delete flag through FeatureFlag. Both flags come from one factory over the default
 * configuration, and only the first, whose default is true, is kept.
 */
package measurement;

public final class AndroidIdFeatureFlag implements FeatureFlag {
  public static final Flag deleteFlag;

  static {
    FlagFactory factory = new FlagFactory(FlagConfig.defaultConfig());

    deleteFlag = factory.create("measurement.androidId.delete_feature", true);
    factory.create("measurement.log_androidId_enabled", false);
  }

  @Override // measurement.FeatureFlag
  public final boolean isEnabled() {
    return (Boolean) deleteFlag.get();
  }
}
