package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// The n updated elements of a context, each with the old value it replaced
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    /**
     * values and elements are parallel arrays of size n, matched by position.
     */
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
