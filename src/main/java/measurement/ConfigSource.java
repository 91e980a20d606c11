/*
 * A source of settings that reports a version, an enabled state and a settings message.
 */
package measurement;

public interface ConfigSource {
  int getVersion();

  boolean isEnabled();

  MessageLite getSettings();
}
