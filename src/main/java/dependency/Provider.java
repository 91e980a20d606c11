package dependency;

/**
 * Source of instances of T.
 */
public interface Provider<T> {
    T get();
}
