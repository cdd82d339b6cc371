/*
 * Coroutine scope over a fixed context whose close() cancels that context, stopping its coroutines
 * when used as an AutoCloseable.
 */
package app.resources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context
    override fun close() { context.cancel() }
}
