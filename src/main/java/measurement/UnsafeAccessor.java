/*
 * Base for field access by memory offset, with get and put taking the offset first and the target
 * object second, plus two shared provider instances.
 */
package measurement;

public abstract class UnsafeAccessor {
    public static final UnsafeProvider UNSAFE_INSTANCE = new UnsafeProvider();
    public static final FallbackProvider FALLBACK_INSTANCE = new FallbackProvider();

    public abstract Object getObject(long offset, Object target);

    public abstract void putObject(long offset, Object target, Object value);
}
