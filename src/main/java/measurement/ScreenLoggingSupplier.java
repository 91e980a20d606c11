/*
 * Provides a ScreenReportingFlagHolder backed by its own ScreenReportingFlags instance; the flags
 * themselves are static, so this and ScreenReportingSupplier read the same values.
 */
package measurement;

import app.inject.DoubleCheckProvider;
import app.inject.InstanceProvider;
import javax.inject.Provider;

public final class ScreenLoggingSupplier implements Provider {
    public static ScreenLoggingSupplier INSTANCE = new ScreenLoggingSupplier();
    public final Provider<ScreenReportingFlagHolder> supplier;

    public ScreenLoggingSupplier() {
        this.supplier = DoubleCheckProvider.wrap(new InstanceProvider(new ScreenReportingFlags()));
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
