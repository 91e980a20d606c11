/*
 * Acts as the fold step updateThreadContext uses to switch every ThreadContextElement of a context
 * and save what each replaced. The saved entries let restoreThreadContext undo them in reverse
 * order.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Updates each element and records its previous value in the state
internal object StateUpdater : ((ThreadState, CoroutineContext.Element) -> ThreadState) {
    override fun invoke(state: ThreadState, el: CoroutineContext.Element): ThreadState {
        if (el is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            el as ThreadContextElement<Any?>
            val oldValue = el.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index++] = el
        }
        return state
    }
}
