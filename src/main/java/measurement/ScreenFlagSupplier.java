package measurement;

public final class ScreenFlagSupplier implements Supplier {
    public static ScreenFlagSupplier INSTANCE = new ScreenFlagSupplier();
    public final Supplier<ScreenFlagHolder> supplier;

    public ScreenFlagSupplier() {
        this.supplier = Suppliers.memoize(new SupplierAdapter(new ScreenFlags()));
    }

    @Override
    public final Object get() {
        return (ScreenFlagHolder) this.supplier.get();
    }

    public static boolean ensureInitialized() {
        ((ScreenFlagHolder) INSTANCE.get()).init();
        return true;
    }
}
