/*
 * Provides a ScreenReportingFlagHolder through a static INSTANCE wrapping a ScreenReportingFlags
 * in DoubleCheckProvider; get returns the holder untyped, so callers cast it.
 */
package measurement;

import app.inject.DoubleCheckProvider;
import app.inject.InstanceProvider;
import javax.inject.Provider;

public final class ScreenReportingSupplier implements Provider {
    public static ScreenReportingSupplier INSTANCE = new ScreenReportingSupplier();
    public final Provider<ScreenReportingFlagHolder> supplier;

    public ScreenReportingSupplier() {
        this.supplier = DoubleCheckProvider.wrap(new InstanceProvider(new ScreenReportingFlags()));
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
