/*
 * Lazily memoises a wrapped provider's result with double-checked locking. The volatile instance
 * starts as a sentinel. The first get takes the lock, calls the provider once, stores the result
 * and drops the provider. Later calls read the stored value without locking. wrap avoids stacking
 * a second memoising layer on an existing one.
 */
package app.inject;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements ProviderFactory<T> {
    public static final Object UNINITIALIZED = new Object();
    /**
     * A sentinel is used instead of null, so a null result is also cached.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public DoubleCheckProvider(ProviderFactory<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static Provider wrap(ProviderFactory provider) {
        // An existing DoubleCheckProvider is returned as is.
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        } else {
            return new DoubleCheckProvider(provider);
        }
    }

    /**
     * Runs after the provider returns. If the provider re-entered get on the same thread, the lock
     * is reentrant and that inner call already stored a value. A different object then throws,
     * while the same object passes.
     */
    public static void checkRecursiveResult(Object currentInstance, Object newInstance) {
        boolean initialized = true;
        if (currentInstance == UNINITIALIZED) {
            initialized = false;
        }
        if (initialized && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
    }

    @Override
    public T get() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.provider.get();
                    checkRecursiveResult(this.instance, obj);
                    this.instance = obj;
                    // Releasing the provider lets it and its dependencies be collected once the
                    // value is cached.
                    this.provider = null;
                }
            }
        }
        return (T)obj;
    }
}
