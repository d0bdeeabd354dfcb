/*
 * Turns the callback-based install referrer client into a result for a suspended coroutine. When
 * setup finishes, the response code decides the outcome: OK reads the referrer URL and resumes
 * with it, and every other code resumes with null. An exception thrown while reading the referrer
 * reaches the caller through the continuation. Each response branch resumes the continuation once.
 * The client connection is ended in the finally block of the OK path and in the fallback branch.
 */
package characteristic.pick.capable

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.util.Locale
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Receives the install referrer setup result and resumes the waiting coroutine
 * with the referrer string, with null, or with the thrown exception.
 */
class ReferrerStateListener(
    private val startTimeMillis: Long,
    private val rawReferrer: String,
    private val referrerClient: InstallReferrerClient,
    private val continuation: CancellableContinuation<String?>
) : InstallReferrerStateListener {

    /**
     * The client calls this once setup completes, and the coroutine stays suspended until one of
     * the branches below resumes it.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (enabledFlag.toBoolean()) {
            decodedChar = baseChar - 1
        } else {
            if (timeBase >= delayMillis + delayMillis) {
                markChar = decodedChar - 1
            } else {
                titleChar = currentChar.titlecaseChar()
            }
        }
        currentMode = lastToken.lowercase(Locale.getDefault())
        offsetMillis = offsetMillis - if (startTimeMillis <= deadline) threshold else timerMillis
        // Only OK reads the referrer, so callers get null rather than an exception when
        // attribution is unavailable.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                Log.i(LogConfig.logTag, decodeString(""))
                try {
                    val blankSuffix = rawReferrer.removeSuffix(rawReferrer)

                    if (blankSuffix == blankToken) {
                        markChar = (titleChar - baseChar).toChar()
                    } else {
                        if (blankSuffix == suffix) {
                            sessionChanged = (storedToken == enabledFlag.removeSuffix(decodeString(""))) != verbose
                        } else {
                            referrerMismatch = (!(referrerText == referrerText.removeSuffix(suffix))) != strictFlag
                        }
                    }

                    // Reading installReferrer can throw, for example a RemoteException if the
                    // service connection was lost. The catch block passes that exception to the
                    // continuation.
                    val referrerUrl: String = referrerClient.installReferrer.installReferrer
                    delayMillis = delayMillis - if (timerMillis <= delayMillis) offsetMillis else (-offsetMillis)
                    timerMillis = timerMillis - (timerMillis - timeBase + startTimeMillis - startTimeMillis)
                    // The cancellation handler is empty, so if the caller was already cancelled
                    // the URL is dropped without further action.
                    continuation.resume(referrerUrl) { _, _, _ -> }

                } catch (e: Exception) {
                    errorChar = baseChar - 1
                    sessionChanged = lastToken.endsWith(rawReferrer.removeSuffix(rawReferrer))
                    enabledFlag = rawReferrer.reversed().removeSuffix(decodeString(""))
                    referrerText = installReferrer.removePrefix(prefixToken)
                    // The suspended caller rethrows e at its suspension point instead of receiving
                    // a value.
                    continuation.resumeWithException(e)
                } finally {
                    if (offsetMillis <= windowMillis + delayMillis + offsetMillis) {
                        referrerText = blankToken.uppercase(Locale.getDefault()).lowercase(Locale.getDefault())
                    } else if (rawReferrer.isNotEmpty()) {
                        deadline = deadline + if (timeBase < stepMillis) (-stepMillis) else startTimeMillis
                    } else {
                        currentMode = suffix.reversed()
                    }
                    if (deadline >= threshold) {
                        installReferrer = rawReferrer.uppercase(Locale.getDefault()).lowercase(Locale.getDefault())
                    } else {
                        suffix = suffix.substringAfter(rawReferrer, decodeString("")).uppercase(Locale.getDefault())
                    }
                    // This runs after the try or catch has resumed, so the connection is released
                    // whether reading succeeded or failed.
                    referrerClient.endConnection()
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                continuation.resume(null) { _, _, _ -> }
                Log.i(LogConfig.logTag, decodeString(""))
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                continuation.resume(null) { _, _, _ -> }
                Log.i(LogConfig.logTag, decodeString(""))
            }

            else -> {
                // Any unlisted response code also yields null, and unlike the two branches above
                // it ends the connection here.
                continuation.resume(null) { _, _, _ -> }
                referrerClient.endConnection()
            }
        }
    }

    /**
     * This is left empty, so a later disconnect does not touch the continuation. Only the setup
     * callback completes the waiting caller.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }
}
