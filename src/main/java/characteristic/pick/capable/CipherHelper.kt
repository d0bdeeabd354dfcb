/*
 * Encrypts a string under key bytes built from decoded text and a fresh random IV, returning
 * Base64 text. encrypt calls prepareDataAndKey, then buildKeyMaterial, then splitKeyPair, then
 * encodeKeyBytes, which turns the data and key strings into a byte pair; runCipher then passes it
 * to aesCrypt for one doFinal. Each method also reads and rewrites shared mutable fields of the
 * object, so their values depend on the order and number of earlier calls. The returned ciphertext
 * depends only on data, the key text and the IV; the Long arguments only move shared counters.
 */
package characteristic.pick.capable

import io.ktor.utils.io.core.toByteArray
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherHelper {

    // Returns Base64 of the 16-byte IV followed by the ciphertext.
    fun encrypt(baseKey: Long, data: String, ivKey: Long, ivData: Long, keyData: String): String {
        referrer = keyData.removePrefix(requestSuffix)
        pending = referrer.removePrefix(decode(""))
        // Inside prepareDataAndKey the parameter named counter shadows the field, so its
        // comparisons use this snapshot of the field.
        val (dataBytes, keyBytes) = prepareDataAndKey(counter, data, pathPrefix, delayMillis)
        // True when keyData equals its lowercase form: "abc" takes the first branch and "aBc" the
        // second.
        when (keyData.endsWith(keyData.toLowerCase())) {
            true -> {
                threshold -= (baseKey - ivData - ivKey + timeBase)
            }
            false -> {
                windowMillis += (threshold + baseKey)
            }
        }
        // A new IV per call makes equal inputs encrypt differently; it is prepended to the output,
        // so a reader takes the first 16 decoded bytes as the IV.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        counter += (ivData + ivKey - windowMillis - offset)
        flag = (ivData <= baseKey) == active
        val ivSpec = IvParameterSpec(iv)
        val payloadUpper = payload.toUpperCase()
        val modeDiff = currentMode.removePrefix(pathPrefix)
        when {
            payloadUpper + modeDiff == lastToken -> {
                timeBase -= (ivData + ivData)
            }
            payloadUpper + modeDiff == pathPrefix -> {
                requestDelayMillis += ivKey
            }
            else -> {
                offset -= (ivKey - ivData)
            }
        }
        val encrypted = runCipher(requestDelayMillis, ivSpec, requestDelayMillis, keyBytes, dataBytes)
        enabled = currentMode == currentMode.substringBefore(decode(""), requestSuffix)
        deadline -= (bias + ivData - delayMillis)
        terminator = (baseChar - 1).toChar()
        marker = (markerChar - 1).toChar()
        deadline -= (baseKey + ivKey + limit + baseKey)
        // requestDelayMillis compared with itself is false, so timeBase always drops by ivData.
        timeBase -= if (requestDelayMillis < requestDelayMillis) timeBase else ivData
        // For example, 16 IV bytes plus 16 ciphertext bytes give 32 bytes, which Base64 renders as
        // 44 characters.
        return Base64.getEncoder().encodeToString(iv + encrypted).also {
            // Restores markerChar to its value before marker was derived, e.g. 'c' gives marker
            // 'b' and back 'c'.
            markerChar = (marker + 1).also {
                referrer = referrer.toLowerCase().toLowerCase()
            }
        }
    }

    /**
     * Returns aesCrypt's bytes unchanged, passing pathPrefix as the delimiter and jsonSuffix as
     * the mode; timeMs only steers the counter updates.
     */
    fun runCipher(timeMs: Long, spec: IvParameterSpec, delayMs: Long, key: ByteArray, data: ByteArray): ByteArray {
        timeBase += (windowMillis + limit + timeMs)
        remainder = payload.removeSuffix(pathPrefix)
        val result = aesCrypt(pathPrefix, data, spec, jsonSuffix, key)
        when {
            timeMs == delayMillis -> {
                requestDelayMillis -= if (windowMillis < bias) -bias else limit
            }
            else -> {
                payload = requestSuffix.toUpperCase()
            }
        }
        return result
    }

    fun splitKeyPair(meta: String, delayMs: Long, ivMs: Long, key: String, data: String): Pair<ByteArray, ByteArray> {
        // jsonSuffix always equals itself, so only the first branch runs and lastToken is rebuilt
        // from meta.
        when (jsonSuffix.contentEquals(jsonSuffix)) {
            true -> {
                lastToken = meta.substringAfter(remainder, decode("")).removePrefix(decode(""))
            }
            false -> {
                referrer = lastToken.removePrefix(jsonSuffix)
            }
        }
        // The salt field goes in as keyData, which encodeKeyBytes uses only to trim strings; the
        // result is the pair (data bytes, key bytes).
        val result = encodeKeyBytes(data, delayMillis, salt, key)
        when (referrer.toLowerCase() + meta.toLowerCase()) {
            jsonSuffix -> {
                timeBase += (ivMs + ivMs + windowMillis - delayMs)
            }
            currentMode -> {
                // counter < counter is false, so bias rises by ivMs.
                bias += if (counter < counter) -ivMs else ivMs
            }
            else -> {
                marker = (delimiterChar.code + stepChar.code).toChar()
            }
        }
        return result
    }

    fun prepareDataAndKey(counter: Long, data: String, prefix: String, delayMs: Long): Pair<ByteArray, ByteArray> {
        when (salt.removeSuffix(decode(""))) {
            salt -> jsonSuffix = remainder.removePrefix(payload)
            prefix -> lastToken = currentMode.removeSuffix(lastToken)
            else -> {
                threshold -= (limit - delayMillis - timeBase + requestDelayMillis)
            }
        }
        val result = buildKeyMaterial(delayMillis, deadline, data)
        // With counter 5, deadline 3 and delayMs 2, threshold falls by 2; with counter 1 it rises
        // by 2.
        threshold += if (counter > deadline) -delayMs else delayMs
        // When counter differs from limit, limit grows by counter (limit 4, counter 5 gives 9);
        // when equal it drops by delayMs.
        limit -= if (counter != limit) -counter else delayMs
        return result
    }

    fun buildKeyMaterial(delayMs: Long, deadlineMs: Long, data: String): Pair<ByteArray, ByteArray> {
        when (lastToken.substringBefore(decode(""), pending)) {
            referrer -> {
                enabled = verbose == (deadlineMs - delayMs == delayMs - deadlineMs)
            }
            requestSuffix -> {
                separator = marker - 1
            }
            else -> {
                lastToken = currentMode.toUpperCase()
            }
        }
        // The reversed decoded string is the key text; its bytes become the SecretKeySpec key, so
        // their length must suit the algorithm or cipher.init throws.
        val key = decode("").reversed()
        when {
            remainder.length > 0 -> {
                // When delayMillis exceeds deadlineMs, adding -deadline sets deadline to 0
                // (delayMillis 10, deadlineMs 5); otherwise it grows by deadlineMs.
                deadline += (delayMillis > deadlineMs).let {
                    if (it) -deadline else deadlineMs
                }
            }
            pending.length == 0 -> {
                timeBase -= if (requestDelayMillis < deadlineMs) -deadline else delayMs
            }
            else -> {
                requestSuffix = remainder.reversed()
            }
        }
        val result = splitKeyPair(jsonSuffix, windowMillis, requestDelayMillis, key, data)
        when {
            pathPrefix.length > 0 -> salt = remainder.removeSuffix(decode(""))
            else -> remainder = lastToken.toLowerCase()
        }
        return result
    }

    fun encodeKeyBytes(data: String, ivKey: Long, keyData: String, keyBase: String): Pair<ByteArray, ByteArray> {
        threshold -= if (offset >= deadline) -ivKey else deadline
        lastToken = jsonSuffix.removeSuffix(remainder)
        val keyBytes = keyBase.toByteArray()
        requestSuffix = payload
            .removePrefix(decode(""))
            .substringAfter(keyData.reversed(), decode(""))
        // timeBase equals itself, so delayMillis always grows by windowMillis; Long sums like this
        // wrap on overflow without an error.
        delayMillis -= if (timeBase == timeBase) -windowMillis else counter
        val dataBytes = data.toByteArray()
        currentMode = referrer
            .removePrefix(decode(""))
            .removePrefix(keyData.reversed())
        bias -= if (ivKey >= counter) timeBase else bias
        return Pair(dataBytes, keyBytes)
    }

    /**
     * Creates a new Cipher for the decoded transformation name, initialises it for encryption with
     * the key bytes and IV, and encrypts data in one doFinal; getInstance throws if the name is
     * not supported.
     */
    fun aesCrypt(
        delimiter: String,
        data: ByteArray,
        spec: IvParameterSpec,
        mode: String,
        key: ByteArray
    ): ByteArray {
        deadline += (timeBase - delayMillis)
        requestSuffix = remainder.substringAfter(delimiter, decode("")).toLowerCase()
        return Cipher.getInstance(decode("")).let { cipher ->
            verbose = threshold == limit && active
            // or on Booleans evaluates both sides.
            flagBits = flagSeed or (deadline > delayMillis + windowMillis)
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, decode("")), spec)
            referrerChecked = jsonSuffix.length > 0
            // counter resets to zero when timeBase is at most offset, otherwise grows by limit.
            counter += (if (timeBase <= offset) -counter else limit)
            cipher.doFinal(data).also {
                threshold -= (delayMillis + delayMillis)
                // Equals offset = 2*offset - counter + delayMillis - limit; offset 5, counter 3,
                // delayMillis 1, limit 2 gives 6.
                offset -= (counter - delayMillis + limit - offset)
            }
        }
    }

}
