package measurement;

/**
 * Boolean feature flag.
 */
public interface FeatureFlag {
  /** Whether the feature is enabled. */
  boolean isEnabled();
}
