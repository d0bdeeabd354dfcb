package pear.to.pear.test.last.p2plasttest.receiver

import java.io.ObjectOutputStream
import java.net.Socket
import java.net.SocketTimeoutException

/**
 * A sender phone made by the test, for the receiver's own rules (close flag, broken link, bad
 * names): it connects to 127.0.0.1:8888 and writes what the app's sender writes, in its order. The
 * end-to-end test uses the app's own sender instead.
 */
class TestSender {
    /**
     * Connects on construction, so the receiver must already be listening on port 8888.
     */
    private val socket = Socket("127.0.0.1", 8888)
    private val out = ObjectOutputStream(socket.getOutputStream())

    /** One category batch's header: [categories] of the whole selection, then the batch's files. */
    fun header(isFirst: Boolean, categories: List<Boolean>, names: List<String>, sizes: List<Long>) {
        out.writeInt(names.size)
        // The close flag comes before the rest of the header; here it is false.
        out.writeBoolean(false)
        out.writeBoolean(isFirst)
        out.writeObject(ArrayList(categories))
        out.writeObject(ArrayList(names))
        // Flushes the names before the sizes, as the app's sender does.
        out.flush()
        out.writeObject(ArrayList(sizes))
        out.flush()
    }

    /** The close flag the sender's cancel sends. */
    fun closeFlag() {
        // A close announces zero files and sets the close flag; nothing else follows.
        out.writeInt(0)
        out.writeBoolean(true)
        out.flush()
    }

    fun bytes(data: ByteArray) {
        out.write(data)
        out.flush()
    }

    /** Everything is sent; waits (running the app meanwhile) until the receiver has handled the batch and hung up. */
    fun finish() {
        // Half-closes the socket: the receiver sees the end of the stream while this side can
        // still read.
        socket.shutdownOutput()
        // A 1 ms read timeout keeps each poll from blocking the app's loop; -1 means the receiver
        // hung up.
        socket.soTimeout = 1
        Phone.settleUntil("the receiver to handle the batch") {
            try {
                socket.getInputStream().read() == -1
            } catch (e: SocketTimeoutException) {
                false
            }
        }
        Phone.settleTasks()
        socket.close()
    }

    /** The link breaks: the connection is reset. */
    fun breakLink() {
        // Linger 0 makes close reset the connection instead of ending it normally.
        socket.setSoLinger(true, 0)
        socket.close()
    }
}
