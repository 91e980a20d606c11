/*
 * Tests the measurement client's tasks and the install-referrer proxy. The dynamite service task
 * either installs and initializes a local module service or marks the client failed. Property
 * tasks pass the service's answer to a callback, or null once a call throws or the client has
 * failed. The install-referrer proxy sends a bundle over a Binder and reads one back from the
 * reply.
 */
package measurement;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite.ModuleDescriptor;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementClientTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void connectInitializesTheLocalModuleServiceOrFailsTheClientWhenNoModuleLoads() {
        MeasurementClient client = new MeasurementClient();
        Bundle bundle = new Bundle();
        // run is called directly, so the task completes on the test thread before the checks.
        new DynamiteServiceTask(client, context, bundle).run();

        AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) client.service;
        // The local module's version, the local-module flag and the caller's own bundle all reach
        // the service's initialization parameters.
        assertEquals(ModuleDescriptor.MODULE_VERSION, service.params.moduleVersion);
        assertTrue(service.params.usesLocalModule);
        assertSame(bundle, service.params.bundle);

        client = new MeasurementClient();
        // Its classes hold no module descriptor.
        Context noModule = new ContextWrapper(context) {
            // getApplicationContext returns the wrapper itself, so the empty class loader below is
            // the one used.
            @Override public Context getApplicationContext() { return this; }
            // A class loader with no parent finds none of the app's classes.
            @Override public ClassLoader getClassLoader() { return new ClassLoader(null) {}; }
        };
        new DynamiteServiceTask(client, noModule, new Bundle()).run();

        // No module loads, so the client keeps no service and is marked failed.
        assertNull(client.service);
        assertTrue(client.failed);
    }

    @Test
    public void propertyTasksDeliverTheAnswerAndNullWhenTheCallThrowsOrTheClientFailed() {
        MeasurementClient client = new MeasurementClient();
        // A stub whose getters answer with their arguments joined by spaces, delivered through the
        // callback.
        client.service = new MeasurementServiceStub() {
            @Override public void initialize(IObjectWrapper context, InitializationParams params, long timestamp) {}

            @Override
            public void getConditionalUserProperties(String origin, String name, ConfigCallback callback) {
                callback.onConfigChanged(answer(origin + " " + name));
            }

            @Override
            public void getUserProperties(String name, String origin, boolean includeInternal, ConfigCallback callback) {
                // A null name makes the stub throw, so the task must catch the failure and report
                // null.
                if (name == null) throw new IllegalStateException("service died");
                callback.onConfigChanged(answer(name + " " + origin + " " + includeInternal));
            }
        };
        List<String> got = new ArrayList<>();
        ConfigCallback callback = new ConfigCallback() {
            // Records the call string, or null when the bundle is null.
            @Override public void onConfigChanged(Bundle bundle) { got.add(bundle == null ? null : bundle.getString("call")); }
            @Override public IBinder asBinder() { return null; }
        };

        new ConditionalUserPropertiesTask(client, "app", "p", callback).run();
        new UserPropertiesTask(client, "p", "app", true, callback).run();
        new UserPropertiesTask(client, null, "app", false, callback).run();
        // After handleError the tasks answer null without reaching the service, although the stub
        // would still answer.
        client.handleError(new IllegalStateException("startup failed"), true, false);
        new ConditionalUserPropertiesTask(client, "app", "p", callback).run();
        new UserPropertiesTask(client, "p", "app", true, callback).run();

        // Trace: two answers, then null from the throwing call, then null for each task run after
        // the failure.
        assertEquals(Arrays.asList("app p", "p app true", null, null, null), got);
    }

    private static Bundle answer(String call) {
        Bundle bundle = new Bundle();
        bundle.putString("call", call);
        return bundle;
    }

    @Test
    public void getInstallReferrerSendsTheBundleWithCode1AndReturnsTheReplyBundle() throws Exception {
        // A fake referrer service that echoes the request bundle back with the transaction code
        // added.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // The proxy writes 1 before a non-null bundle, so the marker is read before the
                // bundle itself.
                Bundle answer = data.readInt() == 1 ? Bundle.CREATOR.createFromParcel(data) : null;
                answer.putInt("code", code);
                reply.writeNoException();
                // The reply marks a non-null bundle with 1 before writing it, matching what the
                // proxy reads.
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
                return true;
            }
        };
        Bundle asked = new Bundle();
        asked.putString("package_name", "app.x");
        Bundle answer = new InstallReferrerServiceProxy(remote).getInstallReferrer(asked);
        // The echoed package name and code 1 show that the bundle arrived intact on transaction
        // code 1.
        assertEquals("app.x", answer.getString("package_name"));
        assertEquals(1, answer.getInt("code"));
    }
}
