package app.tasks

import kotlin.coroutines.CoroutineContext

// A context element that sets thread state of type S while a coroutine runs on the thread
interface ThreadContextElement<S> : CoroutineContext.Element {
    /** Sets this element's state for [context] on the current thread and returns the old state. */
    fun updateThreadContext(context: CoroutineContext): S

    /** Puts back the state that updateThreadContext returned. */
    fun restoreThreadContext(oldState: S)
}
