package measurement;

public final class ScreenLoggingSupplier implements Supplier {
    public static ScreenLoggingSupplier INSTANCE = new ScreenLoggingSupplier();
    public final Supplier<ScreenLoggingFlagHolder> supplier;

    public ScreenLoggingSupplier() {
        this.supplier = Suppliers.memoize(new SupplierAdapter(new ScreenLoggingFlags()));
    }

    @Override
    public final Object get() {
        return (ScreenLoggingFlagHolder) this.supplier.get();
    }
}
