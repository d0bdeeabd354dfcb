/*
 * Invoking this suspend call records that the server socket was closed.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess

import pear.to.pear.test.last.p2plasttest.utils.addLog

internal class StopServerClosedLog {
    suspend operator fun invoke() =
        addLog("Server socket closed")
}
