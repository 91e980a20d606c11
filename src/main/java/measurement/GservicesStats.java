package measurement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts at 0 while flags start at -1, so each flag's first get() reads.
 */
public final class GservicesStats {
    /** Bumped on each Gservices change; a flag read in an older generation reads again. */
    public static final AtomicInteger generation = new AtomicInteger();
}
