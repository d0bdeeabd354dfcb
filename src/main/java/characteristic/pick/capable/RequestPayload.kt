/*
 * Builds a JSON object that carries the token under a decoded key, and along the way updates
 * mutable state kept outside the class, such as the suffix, the timing counters, enabled and
 * lastOutput.
 */
package characteristic.pick.capable

import java.util.Locale
import org.json.JSONObject

class RequestPayload(
    val token: String,
) {
    fun buildPayload(now: Long, lastRequestAt: Long, minGap: Long): JSONObject {
        verbose = verbose || endpoint.isBlank()

        // This is recomputed on each call before the two branches read it: reversed, then
        // lowercased, so a sourceText of "AbC" gives "cba".
        suffix = sourceText.reversed().lowercase(Locale.getDefault())

        val obj = JSONObject()
        val idx = currentMode.removeSuffix(suffix) + baseText.substringBefore(decode(""), referrerKey)
        when {
            idx == currentMode -> windowMillis += lastRequestAt
            idx == currentMode -> referrerChecked = referrerFlag
            else -> lastOutput = lastToken.substringBefore(decode(""), installReferrer)
        }

        obj.put(decode(""), token)

        when {
            baseText.endsWith(suffix.lowercase(Locale.getDefault())) -> {
                // With now 1000 and lastRequestAt 900, delayMillis is subtracted; equal times
                // subtract minGap instead.
                remainingMillis -= if (now > lastRequestAt) delayMillis else minGap
            }

            // (minGap == minGap) is always true, so this stores the negation of useDefaultGap
            lastToken.contains(fallbackSuffix.removeSuffix(decode(""))) -> enabled = if ((minGap == minGap) == useDefaultGap) false else true
            else -> lastOutput = baseText.removePrefix(decode(""))
        }

        return obj
    }
}
