package measurement;

/** The accessor for runtimes without sun.misc.Unsafe: fields can't be reached by offset there. */
public final class FallbackProvider extends UnsafeAccessor {
    @Override
    public Object getObject(long offset, Object target) {
        // Every offset access throws. Callers must not reach fields by offset on this accessor.
        throw new UnsupportedOperationException();
    }

    @Override
    public void putObject(long offset, Object target, Object value) {
        throw new UnsupportedOperationException();
    }
}
