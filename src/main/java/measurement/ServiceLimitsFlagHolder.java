/*
 * Contract for service-side and client-side limit flags, each read as a boolean, plus an init
 * hook.
 */
package measurement;

public interface ServiceLimitsFlagHolder {
    void init();

    boolean isServiceLimitsEnabled();

    boolean isClientLimitsEnabled();
}
