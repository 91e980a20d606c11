package measurement;

public final class ScreenReportingSupplier implements Supplier {
    public static ScreenReportingSupplier INSTANCE = new ScreenReportingSupplier();
    public final Supplier<ScreenReportingFlagHolder> supplier;

    public ScreenReportingSupplier() {
        this.supplier = Suppliers.memoize(new SupplierAdapter(new ScreenReportingFlags()));
    }

    @Override
    public final Object get() {
        return (ScreenReportingFlagHolder) this.supplier.get();
    }
}
