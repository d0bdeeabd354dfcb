/*
 * A shared callback over an error, a nullable Void value and a coroutine context; its expression
 * body returns Unit and does nothing.
 */
package characteristic.pick.capable

import kotlin.coroutines.CoroutineContext

internal object SetupFinishedVoidNoOpHandler : (
    Throwable,
    Void?,
    CoroutineContext
) -> Unit {
    override fun invoke(
        error: Throwable,
        value: Void?,
        context: CoroutineContext
    ) = Unit
}
