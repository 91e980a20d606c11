package measurement;

import androidx.collection.ArrayMap;
import java.util.Iterator;

public final class ListenerRegistry {
  public static final ArrayMap registry = new ArrayMap<>();

  public ListenerRegistry() {
    throw null;
  }

  public static synchronized void clearRegistry() {
    Iterator iterator = registry.values().iterator();

    // No instance can be constructed, so any entry here is unexpected.
    if (iterator.hasNext()) {
      ((ListenerRegistry) iterator.next()).getClass();
      throw null;
    }

    registry.clear();
  }
}
