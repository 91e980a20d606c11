/*
 * Reads two screen-reporting booleans, manual screen view logging and disabling of automatic
 * reporting, both defaulting to true. The flags are created once at class load from one factory on
 * the default config, so every instance shares them; init does nothing.
 */
package measurement;

public final class ScreenReportingFlags implements ScreenReportingFlagHolder {
    public static final Flag disableAutomaticReporting;
    public static final Flag manualScreenViewLogging;

    static {
        FlagFactory factory = new FlagFactory(FlagConfig.defaultConfig());
        manualScreenViewLogging = factory.create("measurement.sdk.screen.manual_screen_view_logging", true);
        disableAutomaticReporting = factory.create("measurement.sdk.screen.disabling_automatic_reporting", true);
    }

    @Override
    public final void init() {
    }

    @Override
    public final boolean isManualScreenViewLoggingEnabled() {
        return ((Boolean) manualScreenViewLogging.get()).booleanValue();
    }

    @Override
    public final boolean isAutomaticReportingDisabled() {
        return ((Boolean) disableAutomaticReporting.get()).booleanValue();
    }
}
