package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Keeps the first ThreadContextElement met while folding the context
internal object FirstElementFinder : ((Any?, CoroutineContext.Element) -> Any?) {
    /**
     * Once found is non-null, later elements are ignored, so the first match in fold order wins.
     */
    override fun invoke(found: Any?, el: CoroutineContext.Element): Any? =
        found ?: (el as? ThreadContextElement<Any?>)
}
