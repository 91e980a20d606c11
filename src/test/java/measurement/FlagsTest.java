/*
 * Tests the feature flags and the Gservices reads behind them against a fake content provider.
 * Gservices answers one key/value row from its static map and can refuse a set number of queries.
 * setUp empties it, drops the loader singleton, registers it under the Gservices authority, grants
 * the read permission and gives FlagConfig the app context. tearDown clears the context and
 * loader. Other tests cover parsing by type, the loader's permission check and retry, the content
 * observer, and singleton suppliers.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import javax.inject.Provider;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    /** The Gservices provider: a (key, value) row from values; refuses the first `refusals` queries. */
    public static class Gservices extends ContentProvider {
        /**
         * Static, so values a test stores reach whichever instance Robolectric creates.
         */
        static final Map<String, String> values = new HashMap<>();
        static int refusals;

        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            // Post-decrement: with refusals at 1 only the first query throws, and the counter then
            // stays at or below 0.
            if (refusals-- > 0) throw new SecurityException();
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            // args[0] is the requested key; a missing key yields an empty cursor.
            if (values.containsKey(args[0])) cursor.addRow(new Object[]{args[0], values.get(args[0])});
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static final String READ_GSERVICES = "com.google.android.providers.gsf.permission.READ_GSERVICES";
    final Application app = RuntimeEnvironment.getApplication();

    @Before public void setUp() {
        Gservices.values.clear();
        Gservices.refusals = 0;
        // Dropping the singleton lets each test build a loader against its own permissions and
        // provider.
        GservicesLoader.instance = null;
        Robolectric.setupContentProvider(Gservices.class, "com.google.android.gsf.gservices");
        shadowOf(app).grantPermissions(READ_GSERVICES);
        FlagConfig.setContext(app);
    }

    @After public void tearDown() {
        FlagConfig.setContext(null);
        GservicesLoader.instance = null;
    }

    @Test public void flagsAnswerTheirDefaultsThenGservicesValuesOnceGservicesChanges() {
        Flag[] flags = {AndroidIdFeatureFlag.deleteFlag, CleanupOnExitFlag.flag, GaAppIdFlag.flag, InstanceIdIntegrationFlag.flag,
                ScreenReportingFlags.manualScreenViewLogging, ScreenReportingFlags.disableAutomaticReporting,
                ServiceLimitsFlags.serviceLimitsFlag, ServiceLimitsFlags.clientLimitsFlag, SyntheticDataMitigationFlag.flag,
                ScreenReportingFlags.manualScreenViewLogging};
        BooleanSupplier[] getters = {new AndroidIdFeatureFlag()::isEnabled, new CleanupOnExitFlag()::isEnabled,
                new GaAppIdFlag()::isEnabled, new InstanceIdIntegrationFlag()::isEnabled,
                new ScreenReportingFlags()::isManualScreenViewLoggingEnabled, new ScreenReportingFlags()::isAutomaticReportingDisabled,
                new ServiceLimitsFlags()::isServiceLimitsEnabled, new ServiceLimitsFlags()::isClientLimitsEnabled,
                new SyntheticDataMitigationFlag()::isEnabled, new ScreenFlags()::isEnabled};
        for (int i = 0; i < flags.length; i++) {
            // Getters pair with flags by index, and before any change each one answers its flag's
            // default.
            assertEquals(flags[i].name, flags[i].defaultValue, getters[i].getAsBoolean());
            // Stores the opposite of each default as text, ready for the provider to serve.
            Gservices.values.put(flags[i].name, String.valueOf(!(Boolean) flags[i].defaultValue));
        }
        // The first flag still answers its default, so newly stored values are not seen until a
        // change is reported.
        assertEquals(flags[0].defaultValue, getters[0].getAsBoolean());

        // Notifying the Gservices URI clears the cache, after which each getter reads the stored
        // opposite.
        app.getContentResolver().notifyChange(GservicesUris.CONTENT_URI, null);
        for (int i = 0; i < flags.length; i++) assertEquals(flags[i].name, !(Boolean) flags[i].defaultValue, getters[i].getAsBoolean());
    }

    @Test public void valuesAreParsedToTheDefaultsTypeOnceTheContextIsKnown() {
        FlagFactory factory = new FlagFactory(FlagConfig.defaultConfig());
        // Each value is stored under its own text as the key.
        for (String value : new String[]{"YES", "off", "maybe", "42", "4x"}) Gservices.values.put(value, value);
        FlagConfig.setContext(null);
        // Without a context no lookup happens, so YES yields the false default.
        assertEquals(false, factory.create("YES", false).get());

        FlagConfig.setContext(app);
        // YES parses as true and off as false, while maybe is not a boolean and keeps the true
        // default.
        assertEquals(true, factory.create("YES", false).get());
        assertEquals(false, factory.create("off", true).get());
        assertEquals(true, factory.create("maybe", true).get());
        // For long flags the default comes first: 42 parses, while 4x does not and gives 7.
        assertEquals(42L, factory.createLongFlag(7L, "42").get());
        assertEquals(7L, factory.createLongFlag(7L, "4x").get());
    }

    @Test public void theLoaderReadsOnlyWithThePermission() {
        Gservices.values.put("k", "v");
        GservicesLoader loader = GservicesLoader.getInstance(app);
        assertEquals("v", loader.getString("k"));
        // A key the provider lacks reads as null.
        assertNull(loader.getString("absent"));
        // Reset so that getInstance builds a new loader after the permission is denied.
        GservicesLoader.instance = null;
        shadowOf(app).denyPermissions(READ_GSERVICES);
        assertNull(GservicesLoader.getInstance(app).getString("k"));
    }

    @Test public void aRefusedReadIsRetriedOnceThenGivesNull() {
        Gservices.values.put("k", "v");
        GservicesLoader loader = GservicesLoader.getInstance(app);
        // One refusal is absorbed by the single retry; two refusals exhaust it and give null.
        Gservices.refusals = 1;
        assertEquals("v", loader.getString("k"));
        Gservices.refusals = 2;
        assertNull(loader.getString("k"));
    }

    @Test public void contentObserverClearsTheCacheBumpsTheGenerationAndNotifies() {
        GservicesCache cache = new GservicesCache();
        // The cached value and listeners are set directly so the effect of onChange on them can be
        // seen.
        cache.value = "cached";
        int[] calls = new int[1];
        cache.listeners.add(() -> calls[0]++);
        cache.listeners.add(() -> calls[0]++);
        int generation = GservicesStats.generation.get();

        // One change clears the cached value, raises the shared generation counter by one and runs
        // each listener once, two calls here.
        new GservicesContentObserver(cache).onChange(false);
        assertNull(cache.value);
        assertEquals(generation + 1, GservicesStats.generation.get());
        assertEquals(2, calls[0]);
    }

    @Test public void getGivesTheSameInstanceEachTime() {
        // Each supplier must return the same non-null object on repeated calls to get.
        for (Provider<?> provider : new Provider<?>[]{ScreenFlagSupplier.INSTANCE, ScreenLoggingSupplier.INSTANCE,
                ScreenReportingSupplier.INSTANCE, ProviderSingleton.instance, TrackerSingleton.instance}) {
            Object first = provider.get();
            assertNotNull(first);
            assertSame(first, provider.get());
        }
    }

    @Test public void ensureInitializedRunsInit() {
        EventTracker tracker = (EventTracker) TrackerSingleton.instance.get();
        // Getting the tracker does not activate it; ensureInitialized does that and reports true.
        assertFalse(tracker.isActive());
        assertTrue(TrackerSingleton.ensureInitialized());
        assertTrue(tracker.isActive());
        assertTrue(ScreenFlagSupplier.ensureInitialized());
        assertTrue(ProviderSingleton.ensureInitialized());
    }

    @Test public void clearRegistryEmptiesTheRegistry() {
        ListenerRegistry.clearRegistry();
        assertTrue(ListenerRegistry.registry.isEmpty());
    }
}
