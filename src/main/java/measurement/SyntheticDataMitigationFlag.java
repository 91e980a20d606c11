package measurement;

public final class SyntheticDataMitigationFlag implements SyntheticDataMitigationFlagHolder {
    public static final Flag flag;

    static {
        flag = new FlagFactory(ContextHolder.getContext()).createBooleanFlag("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) flag.get()).booleanValue();
    }
}
