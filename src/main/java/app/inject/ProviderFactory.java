package app.inject;

import dependency.Provider;

/**
 * Provider subtype that DoubleCheckProvider accepts as its source.
 */
public interface ProviderFactory<T> extends Provider<T> {
}
