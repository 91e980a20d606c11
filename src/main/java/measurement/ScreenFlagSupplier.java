/*
 * Provides the shared ScreenFlagHolder, a ScreenFlags instance wrapped in a DoubleCheckProvider
 * and held by the static INSTANCE.
 */
package measurement;

import app.inject.DoubleCheckProvider;
import app.inject.InstanceProvider;
import javax.inject.Provider;

public final class ScreenFlagSupplier implements Provider {
    public static ScreenFlagSupplier INSTANCE = new ScreenFlagSupplier();
    public final Provider<ScreenFlagHolder> supplier;

    public ScreenFlagSupplier() {
        this.supplier = DoubleCheckProvider.wrap(new InstanceProvider(new ScreenFlags()));
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }

    /**
     * Calls init on the provided holder, then returns true unconditionally.
     */
    public static boolean ensureInitialized() {
        ((ScreenFlagHolder) INSTANCE.get()).init();
        return true;
    }
}
