package measurement;

import android.database.Cursor;

/**
 * Reads one Gservices value: the provider answers a row (key, value) for the key.
 */
public final class GservicesReader {
    public final String key;
    public final GservicesLoader loader;

    public GservicesReader(String key, GservicesLoader loader) {
        this.key = key;
        this.loader = loader;
    }

    /** The value, or null when the provider holds none for the key. */
    public String read() {
        Cursor cursor = loader.context.getContentResolver()
                .query(GservicesUris.CONTENT_URI, null, null, new String[]{key}, null);
        // A missing provider gives a null cursor, which is read as no value.
        if (cursor == null) {
            return null;
        }
        try {
            // Column 1 holds the value, and no row means no value.
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            // Closed on every path, even when getString throws.
            cursor.close();
        }
    }
}
