package measurement;

/**
 * A tracker that reset() makes active; nothing here suspends or closes it.
 */
public final class EventTrackerImpl implements EventTracker {
    /**
     * Volatile, so a reset() on one thread is seen by isActive() on another.
     */
    private volatile boolean active;

    @Override
    public final void reset() {
        active = true;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final boolean isSuspended() {
        return false;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }
}
