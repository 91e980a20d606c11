package measurement;

import java.util.Iterator;

public final class ListenerRegistry {
  public static final l.b_2 registry = new l.b_2<>();

  public ListenerRegistry() {
    throw null;
  }

  public static synchronized void clearRegistry() {
    Iterator iterator = ((l.g_2.e_2) registry.values()).iterator();

    // No instance can be constructed, so any entry here is unexpected.
    if (iterator.hasNext()) {
      ((ListenerRegistry) iterator.next()).getClass();
      throw null;
    }

    registry.clear();
  }
}
