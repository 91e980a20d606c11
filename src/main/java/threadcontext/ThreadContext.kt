package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * oldState is what updateThreadContext returned: NO_THREAD_ELEMENTS, a ThreadState, or the old
 * value of the only element.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // fast-path: nothing to restore
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore the elements in reverse order
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // a single element: find it with fold and restore it
    @Suppress("UNCHECKED_CAST")
    (context.fold(null, FirstElementFinder) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, ThreadContextCounter)!!
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState must be this context's countThreadElements result; passing it skips a
    // second fold.
    val countOrElement = oldState ?: countThreadElements(context) // `Int` or a single `ThreadContextElement`
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), StateUpdater)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context) // a single element: update it directly
        }
    }
}
