package measurement;

/**
 * The screen flag: manual screen view logging, from ScreenReportingFlags.
 */
public final class ScreenFlags implements ScreenFlagHolder {
    @Override
    public final void init() {
    }

    @Override
    public final boolean isEnabled() {
        // The cast assumes the flag holds a Boolean; a null value throws on unboxing.
        return ((Boolean) ScreenReportingFlags.manualScreenViewLogging.get()).booleanValue();
    }
}
