package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Yields 0 without elements, the element itself for a single one, and the count for more
internal object ThreadContextCounter : ((Any?, CoroutineContext.Element) -> Any?) {
    override fun invoke(acc: Any?, el: CoroutineContext.Element): Any? {
        if (el !is ThreadContextElement<*>) return acc
        // A non-Int acc is the single element found so far, so meeting a second gives 2.
        val countOrOne = (acc as? Int) ?: 1
        return if (countOrOne == 0) el else countOrOne + 1
    }
}
