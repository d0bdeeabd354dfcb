/*
 * Logs a failed server-socket close, with the exception's message, when invoked as a suspend call.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess

import java.io.IOException
import pear.to.pear.test.last.p2plasttest.utils.addLog

internal class StopServerCloseFailedLog(private val e: IOException) {
    suspend operator fun invoke() =
        addLog("Error closing server socket: ${e.message}")
}
