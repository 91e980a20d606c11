package measurement;

import android.database.ContentObserver;

/**
 * Registered by GservicesLoader: a Gservices change makes flags read their values again.
 */
public final class GservicesChangeObserver extends ContentObserver {
    public GservicesChangeObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        GservicesStats.generation.incrementAndGet();
    }
}
