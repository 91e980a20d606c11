/*
 * Invalidates a GservicesCache when the observed content changes, then notifies that cache's
 * listeners.
 */
package measurement;

import android.database.ContentObserver;

public final class GservicesContentObserver extends ContentObserver {
    public final GservicesCache cache;

    public GservicesContentObserver(GservicesCache cache) {
        // No Handler is given, so onChange is called directly on the thread delivering the
        // notification.
        super(null);
        this.cache = cache;
    }

    @Override
    public final void onChange(boolean selfChange) {
        GservicesCache gservicesCache = this.cache;
        synchronized (gservicesCache.lock) {
            // The value clear and the generation bump happen together under cache.lock, so no
            // holder of that lock sees one without the other.
            gservicesCache.value = null;
            GservicesStats.generation.incrementAndGet();
        }
        // Listeners are iterated while holding the cache's own monitor, a different lock from
        // cache.lock.
        synchronized (gservicesCache) {
            for (GservicesListener listener : gservicesCache.listeners) {
                listener.onGservicesChanged();
            }
        }
    }
}
