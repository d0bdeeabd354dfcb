/*
 * A shared callback that takes an error, a string and a coroutine context, and ignores all three.
 */
package characteristic.pick.capable

import kotlin.coroutines.CoroutineContext

internal object SetupFinishedNoOpHandler :
    (Throwable, String, CoroutineContext) -> Unit {
    override fun invoke(
        error: Throwable,
        value: String,
        context: CoroutineContext
    ): Unit {
    }
}
