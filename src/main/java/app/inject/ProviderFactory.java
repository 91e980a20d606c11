/*
 * Subtype of javax.inject.Provider that adds no methods; this package's providers implement it.
 */
package app.inject;

import javax.inject.Provider;

public interface ProviderFactory<T> extends Provider<T> {
}
