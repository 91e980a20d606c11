/*
 * Checks that the loader proxies write the interface token, arguments and transaction code into a
 * Binder transaction and return the wrapper from the reply. Remote plays the loader in this
 * process. It records each call's code and arguments in got, then answers with MODULE, or with the
 * exception held in error when one is set.
 */
package app.dynamite;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {

    /** A loader in this process: checks the token, keeps code and arguments, answers MODULE or error. */
    static final class Remote extends Binder {
        final String descriptor;
        final List<Object> got = new ArrayList<>();
        RuntimeException error;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws unless the proxy wrote exactly this descriptor first, so a
            // wrong token fails the call.
            data.enforceInterface(descriptor);
            // Every call carries a wrapper, a name and an int, recorded in that order after the
            // code.
            got.addAll(Arrays.asList(code, data.readStrongBinder(), data.readString(), data.readInt()));
            // Only code 7 carries a trailing long; code 8 and every call to a descriptor ending in
            // V2 carry a second wrapper instead.
            if (code == 7) {
                got.add(data.readLong());
            } else if (code == 8 || descriptor.endsWith("V2")) {
                got.add(data.readStrongBinder());
            }
            if (error != null) {
                reply.writeException(error);
            } else {
                reply.writeNoException();
                reply.writeStrongBinder(MODULE.asBinder());
            }
            return true;
        }
    }

    /**
     * The one wrapper every successful reply returns; assertSame checks that the proxy hands back
     * this very object.
     */
    static final IObjectWrapper MODULE = ObjectWrapper.wrap("module");
    private final IObjectWrapper a = ObjectWrapper.wrap("a");
    private final IObjectWrapper b = ObjectWrapper.wrap("b");

    @Test
    public void callsSendTokenArgumentsAndCodeAndReturnTheRemoteWrapperOrItsException() throws Exception {
        Remote remote = new Remote("com.google.android.gms.dynamite.IDynamiteLoader");
        DynamiteLoader loader = new DynamiteLoader(remote);
        assertSame(MODULE, loader.loadModule(a, "m", 5));
        assertSame(MODULE, loader.loadModuleWithFallback(a, "m", 6, b));
        assertSame(MODULE, loader.createModuleContext(a, "m", 7));
        assertSame(MODULE, loader.loadModuleVersioned(a, "m", true, 9L));
        // Expected trace: code 2 for loadModule, 8 for the fallback call with b appended, 4 for
        // createModuleContext, and 7 for the versioned call, whose boolean true arrives as int 1
        // followed by the long 9.
        assertEquals(Arrays.asList(2, a, "m", 5, 8, a, "m", 6, b, 4, a, "m", 7, 7, a, "m", 1, 9L), remote.got);

        Remote remoteV2 = new Remote("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        DynamiteLoaderV2 loaderV2 = new DynamiteLoaderV2(remoteV2);
        assertSame(MODULE, loaderV2.loadModuleV2(a, "m", 1, b));
        assertSame(MODULE, loaderV2.loadModuleWithFallbackV2(b, "n", 2, a));
        // Both V2 calls record a trailing wrapper because the descriptor ends in V2: code 2 ending
        // with b, then code 3 ending with a.
        assertEquals(Arrays.asList(2, a, "m", 1, b, 3, b, "n", 2, a), remoteV2.got);

        // With error set, the reply carries the exception instead of a wrapper, and the proxy
        // rethrows it to its caller.
        remoteV2.error = new IllegalStateException("no module");
        assertThrows(IllegalStateException.class, () -> loaderV2.loadModuleV2(a, "m", 1, b));
    }
}
