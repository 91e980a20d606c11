/*
 * Contract pairing an init hook with a boolean isEnabled check for a flag.
 */
package measurement;

public interface FlagHolder {
    void init();

    boolean isEnabled();
}
