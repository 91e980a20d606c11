/*
 * Contract for a screen flag: an init hook and a boolean isEnabled check.
 */
package measurement;

public interface ScreenFlagHolder {
    void init();

    boolean isEnabled();
}
