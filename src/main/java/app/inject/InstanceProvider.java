/*
 * Provider that returns the instance given at construction on every get.
 */
package app.inject;

public final class InstanceProvider<T> implements ProviderFactory<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
