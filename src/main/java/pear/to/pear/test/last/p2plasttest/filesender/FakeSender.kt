/*
 * Simulates sending without any I/O: throws at once when throwException is set, otherwise suspends
 * for delay milliseconds.
 */
package pear.to.pear.test.last.p2plasttest.filesender

import android.net.Uri
import kotlinx.coroutines.delay

class FakeSender(private val delay: Long = 1500, private val throwException: Boolean = false): FileSender {
    override suspend fun send(uri: Uri, fileName: String) {
        if(throwException) throw Exception("Failed to send file")
        delay(delay)
    }
}
