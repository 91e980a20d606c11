/*
 * Checks the double-checking provider. It calls its delegate only once and caches even a null
 * result. It throws when a call made from inside the delegate yields a different object than the
 * outer call. wrap hands back a provider that is already double-checking instead of wrapping it
 * again.
 */
package app.inject;

import static org.junit.Assert.*;

import javax.inject.Provider;
import org.junit.Test;

public class DoubleCheckProviderTest {

    @Test public void callsItsProviderOnceEvenForNull() {
        int[] calls = new int[1];
        Provider<Object> provider = DoubleCheckProvider.wrap(() -> {
            // The counter lives in an array because the lambda cannot change a local int.
            calls[0]++;
            return null;
        });
        assertNull(provider.get());
        assertNull(provider.get());
        assertEquals(1, calls[0]);
    }

    /** Its provider calls get() from inside itself once: that inner call gives inner, the outer one outer. */
    private static DoubleCheckProvider<Object> recursive(Object inner, Object outer) {
        // The lambda must reach its own provider, so a one-element array holds that provider until
        // construction finishes; depth counts calls to the delegate.
        DoubleCheckProvider<Object>[] self = new DoubleCheckProvider[1];
        int[] depth = new int[1];
        self[0] = new DoubleCheckProvider<>(() -> {
            // The first call recurses into get, and that nested second call returns inner at once.
            if (depth[0]++ > 0) return inner;
            self[0].get();
            return outer;
        });
        return self[0];
    }

    @Test public void aRecursiveCallMustGiveTheSameObject() {
        Object value = new Object();
        assertSame(value, recursive(value, value).get());
        // Different inner and outer results make the outer get throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> recursive(value, new Object()).get());
    }

    @Test public void wrapKeepsADoubleCheckingProvider() {
        DoubleCheckProvider<String> checked = new DoubleCheckProvider<>(new InstanceProvider<>("x"));
        // An already double-checking provider comes back as the same instance, while any other
        // provider is wrapped in a new one.
        assertSame(checked, DoubleCheckProvider.wrap(checked));
        assertEquals(DoubleCheckProvider.class, DoubleCheckProvider.wrap(new InstanceProvider<>("x")).getClass());
    }
}
