/*
 * Checks ThreadContextKt's update and restore of ThreadContextElement entries. An empty context
 * yields the NO_THREAD_ELEMENTS marker, and a lone element's own saved value is returned. With
 * several elements, the last added sets the value and restoring runs in reverse. The static fields
 * record what each Named element did, so every run resets them first.
 */
package threadcontext;

import static org.junit.Assert.*;

import kotlinx.coroutines.ThreadContextElement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ThreadContextTest {
    /**
     * Value the Named elements swap in and out, and the names logged as each element is restored.
     */
    static String current;
    static final List<String> restored = new ArrayList<>();

    /** Makes its name the current value; restoring logs the name and puts the old value back. */
    static final class Named extends AbstractCoroutineContextElement implements ThreadContextElement<String> {
        final String name;

        Named(String name) {
            // Each Named gets its own anonymous key, so several Named elements stay side by side
            // in one context instead of replacing each other.
            super(new CoroutineContext.Key<Named>() {});
            this.name = name;
        }

        @Override public String updateThreadContext(CoroutineContext context) {
            String old = current;
            current = name;
            return old;
        }

        @Override public void restoreThreadContext(CoroutineContext context, String oldState) {
            restored.add(name);
            current = oldState;
        }
    }

    private static Object updateThenRestore(CoroutineContext context, String during, String... restoreOrder) {
        // The shared static fields are reset so each call starts from "start" with an empty log.
        current = "start";
        restored.clear();
        Object state = ThreadContextKt.updateThreadContext(context, null);
        assertEquals(during, current);
        ThreadContextKt.restoreThreadContext(context, state);
        assertEquals("start", current);
        assertEquals(Arrays.asList(restoreOrder), restored);
        return state;
    }

    @Test public void elementsAreUpdatedThenRestoredInReverseOrder() {
        // An empty context gives the marker, while a lone element's state is the value it
        // replaced, "start".
        assertSame(ThreadContextKt.NO_THREAD_ELEMENTS, updateThenRestore(EmptyCoroutineContext.INSTANCE, "start"));
        assertEquals("start", updateThenRestore(new Named("a"), "a", "a"));
        // a, b and c are updated in that order, leaving "c" current; restoring runs c, b, a and
        // ends back at "start".
        updateThenRestore(new Named("a").plus(new Named("b")).plus(new Named("c")), "c", "c", "b", "a");
    }
}
