/*
 * Reads string settings through a GservicesReader, using one process-wide loader chosen at first
 * use. If the READ_GSERVICES permission is granted, the loader keeps the context and registers a
 * GservicesContentObserver on GservicesUris.CONTENT_URI and its descendants. Otherwise it holds no
 * context and every getString returns null. A refused read is retried once with the Binder calling
 * identity cleared.
 */
package measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import javax.annotation.Nullable;

public final class GservicesLoader {
    /**
     * Set once under the class lock by getInstance and never replaced.
     */
    public static GservicesLoader instance;
    @Nullable
    public final Context context;
    @Nullable
    public final GservicesContentObserver observer;

    /**
     * Permission-less form: both fields are null, so getString goes straight to returning null.
     */
    public GservicesLoader() {
        this.context = null;
        this.observer = null;
    }

    public GservicesLoader(Context context) {
        this.context = context;
        this.observer = new GservicesContentObserver(new GservicesCache());
        context.getContentResolver().registerContentObserver(GservicesUris.CONTENT_URI, true, this.observer);
    }

    public static GservicesLoader getInstance(Context context) {
        GservicesLoader gservicesLoader;
        synchronized (GservicesLoader.class) {
            // The context of the first call fixes the choice; later calls get the same instance
            // even if the permission has changed since.
            if (instance == null) {
                instance = ContextCompat.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == PackageManager.PERMISSION_GRANTED
                        ? new GservicesLoader(context) : new GservicesLoader();
            }
            gservicesLoader = instance;
        }
        return gservicesLoader;
    }

    public final String getString(String key) {
        if (this.context != null) {
            try {
                GservicesReader gservicesReader = new GservicesReader(key, this);
                String value;
                try {
                    value = gservicesReader.read();
                } catch (SecurityException e) {
                    // Retry with the calling identity cleared when the first read is refused.
                    long clearCallingIdentity = Binder.clearCallingIdentity();
                    try {
                        value = gservicesReader.read();
                    } finally {
                        // Restored in finally so the thread's identity is put back even when the
                        // retry throws.
                        Binder.restoreCallingIdentity(clearCallingIdentity);
                    }
                }
                return value;
            } catch (IllegalStateException | SecurityException e) {
                Log.e("GservicesLoader", "Unable to read GServices for: " + key, e);
            }
        }
        return null;
    }
}
