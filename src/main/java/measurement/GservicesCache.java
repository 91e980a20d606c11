package measurement;

import java.util.ArrayList;

/**
 * A cached Gservices value and the listeners told when GservicesContentObserver, which GservicesLoader
 * registers for Gservices changes, clears it.
 */
public final class GservicesCache {
    public final Object lock = new Object();
    public Object value;
    /**
     * ArrayList is unsynchronized, so concurrent changes need outside locking.
     */
    public final ArrayList<GservicesListener> listeners = new ArrayList<>();
}
