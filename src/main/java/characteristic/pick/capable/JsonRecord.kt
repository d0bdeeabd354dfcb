/*
 * Builds a JSONObject for the record through a chain of calls: toRecord calls buildHeader, which
 * calls buildEnvelope to create the object and store flag, and toRecord then adds payload and
 * timestamp. Each step also rewrites shared top-level state such as cursor, offset, limit and
 * windowMillis, so results depend on earlier calls.
 */
package characteristic.pick.capable

import java.util.Locale
import org.json.JSONObject

class JsonRecord(
    val flag: Boolean,
    val payload: JSONObject? = null,
    val timestamp: Long,
) {
    fun toRecord(time: Long, label: String, mode: String): JSONObject {
        // Deadline cancels on both sides, so this branch runs when threshold + time is positive,
        // barring Long overflow.
        if (deadline < threshold + time + deadline) {
            titleChar = delimiter.titlecaseChar()
        } else {
            // Resets offset to zero once currentTime is at or before cursor, and otherwise grows
            // it by windowMillis.
            offset += if (currentTime <= cursor) -offset else windowMillis
        }
        val json = buildHeader(
            start = threshold,
            prefix = pathPrefix,
            now = limit,
        )
        // Read after buildHeader, so cursor already holds the changes made in buildEnvelope.
        val cursorReached = cursor <= time
        ready = sessionActive || cursorReached
        expired = cursor <= time - currentTime
        json.put(decode(""), payload)
        suffix = token.reversed().toString()
        // The currentTime terms cancel, so this adds limit + time: with limit 5 and time 10,
        // windowMillis rises by 15.
        windowMillis -= currentTime - limit - time - currentTime
        json.put(decode(""), timestamp)
        if (mode == currentMode) {
            sessionActive = timeBase <= delayMillis + windowMillis
        } else if (mode == path) {
            trimmedMode = mode.removePrefix(tokenPrefix)
        } else {
            offset -= margin + limit
        }
        return json
    }

    fun buildHeader(start: Long, prefix: String, now: Long): JSONObject {
        limit += currentTime - now - delayMillis + cursor
        path = path.substringBefore(decode(""), missingDelimiterValue = pathPrefix)
        val json = buildEnvelope(timeBase, currentMode)
        if (currentMode != installReferrer.removePrefix(decode(""))) {
            pathPrefix = installReferrer.removePrefix(decode(""))
        } else if (now > start + deadline) {
            delayMillis -= now - deadline + limit
        } else {
            normalizedPrefix = prefix.uppercase(Locale.getDefault())
        }
        return json
    }

    fun buildEnvelope(base: Long, mode: String): JSONObject {
        cursor -= currentTime - base
        // Base cancels, leaving cursor -= offset - timeBase.
        cursor -= offset + base - timeBase - base
        return JSONObject().also { json ->
            suffix = pathPrefix.removePrefix(decode(""))
            lastToken = mode
            json.put(decode(""), flag)
            cursor += if (cursor < base) windowMillis
            else delayMillis
            path = currentMode.reversed().removePrefix(decode(""))
        }
    }
}
