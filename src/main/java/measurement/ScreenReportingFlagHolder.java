/*
 * A contract with init and two boolean screen-reporting queries.
 */
package measurement;

public interface ScreenReportingFlagHolder {
    void init();

    boolean isManualScreenViewLoggingEnabled();

    boolean isAutomaticReportingDisabled();
}
