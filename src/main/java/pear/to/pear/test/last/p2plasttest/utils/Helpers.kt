package pear.to.pear.test.last.p2plasttest.utils

import android.content.Context
import android.util.Log

/**
 * Filtering Logcat by this tag shows every addLog line.
 */
private const val LOG_TAG = "devlog"

/**
 * A debug line in Logcat.
 */
fun addLog(message: String) {
    Log.d(LOG_TAG, message)
}

/**
 * Logs an analytics event; the same as Utils.firebaseEventSend(this, event).
 */
fun Context.sendFirebaseEvent(event: String) {
    // The application argument keeps its null default.
    Utils.firebaseEventSend(this, event)
}
