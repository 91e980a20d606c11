package measurement;

import android.net.Uri;

/**
 * GservicesReader queries this URI once per key.
 */
public final class GservicesUris {
    /** The provider of Google's services app that holds the Gservices values. */
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
}
