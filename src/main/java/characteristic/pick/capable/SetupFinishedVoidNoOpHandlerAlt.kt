/*
 * Another shared callback that ignores its error, nullable Void value and coroutine context,
 * written with an empty block body.
 */
package characteristic.pick.capable

import kotlin.coroutines.CoroutineContext

internal object SetupFinishedVoidNoOpHandlerAlt : (
    Throwable,
    Void?,
    CoroutineContext
) -> Unit {
    override fun invoke(error: Throwable, value: Void?, context: CoroutineContext): Unit {
    }
}
