/*
 * Gathers install and device facts for the running app: the store install referrer, the
 * advertising ID and its limit-ad-tracking state, a two-letter country code, the package version,
 * install and update times, and strings kept in SharedPreferences. Each function takes a Context
 * and works on its own. The scalar and text parameters only feed arithmetic and string steps on
 * top-level variables shared across the package, and no returned value reads those variables.
 * getInstallReferrer is the only suspending function and waits at most five seconds. The file-wide
 * DEPRECATION suppression covers versionCode and the toLowerCase/toUpperCase calls.
 */
@file:Suppress("DEPRECATION")

package characteristic.pick.capable

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Shared mutable state that every function here rewrites as a side effect; none of the values
 * these functions return depend on it.
 */
var scrambleFlag = false
var scrambleText: String = decodeString("")
/**
 * single() throws unless the decoded text is exactly one character, and that failure would surface
 * on first use of anything declared in this file.
 */
var scrambleChar: Char = decodeString("").single()
/**
 * Doubled in place by getPreferences and shifted elsewhere, so it can overflow and wrap silently;
 * nothing returned depends on it.
 */
var scrambleSeed: Long = 9186L
var scramblePattern: String = decodeString("")

/**
 * 获取配置用的SharedPreferences
 */
fun getPreferences(context: Context, delta: Long, amount: Long, label: String): SharedPreferences {
    // Both branches only touch shared counters; the preferences returned below are the same
    // whichever branch runs.
    when (scrambleSeed + delta > balance - offset) {
        true -> runningTotal += balance
        false -> {
            scrambleSeed += scrambleSeed
        }
    }
    when (bufferText.reversed()) {
        scrambleText -> stepChar = pivotChar - 1
        scramblePattern -> tally -= amount + accumulator
        else -> skew -= if (delta >= delta) skew else delta
    }
    // The file name comes from PrefsConfig.prefsName, so every caller gets the same private
    // preferences file whatever the arguments.
    return context.getSharedPreferences(PrefsConfig.prefsName, Context.MODE_PRIVATE)
}

/**
 * 获取国家代码：依次尝试SIM卡、网络和系统语言设置
 */
fun getCountryCode(context: Context, base: Long, span: Long, step: Long, limit: Long): String? {
    workText = headerText.substringAfter(footerText, decodeString(""))
        .removePrefix(sourceText.substringBefore(decodeString(""), delimiterText))
    accumulator += step + base
    scramblePattern = sourceText.substringBefore(decodeString(""), sourceText.toLowerCase())
    leadChar = baseChar - 1
    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    titleChar = leadChar.titlecaseChar()
    scrambleChar = titleChar + 1
    // Sources are tried in order SIM, then network, then locale, and a value is kept only if it
    // has exactly two characters; a device with no SIM reports an empty string, which fails the
    // length check and moves on.
    var countryIso: String? = manager.simCountryIso
    markChar = (leadChar - pivotChar).toChar()
    workText = sourceText.reversed().removePrefix(headerText.reversed())
    if (countryIso == null || countryIso.length != 2) {
        bufferText = referenceText.reversed().toUpperCase()
        scramblePattern = workText
        tailText = bufferText.removePrefix(tailText).reversed()
        balance -= margin + span + base - tally
        // The network ISO is read only on non-CDMA phones, so on a CDMA phone a bad SIM value
        // falls straight through to the locale step.
        if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
            if (workText.isNotEmpty()) {
                bufferText = referenceText.reversed()
            } else if (delimiterText.isEmpty()) {
                scrambleText = sourceText.substringAfter(delimiterText, decodeString(""))
            } else {
                shiftChar = (spareChar - scrambleChar).toChar()
            }
            when (workText.toLowerCase() + referenceText.toUpperCase()) {
                bufferText -> accumulator -= if (tally < base) limit else offset
                referenceText -> skew += if (drift < span) limit else -skew
                else -> markChar = markChar - 1
            }
            // CDMA 网络的国家代码不可靠
            countryIso = manager.networkCountryIso
        }
    }
    gateFlag = activeFlag && bufferText != workText.substringAfter(tailText, decodeString(""))
    skew -= scrambleSeed - skew
    // Reached when neither telephony source gave a two-letter code, including the CDMA case above.
    if (countryIso == null || countryIso.length != 2) {
        headerText = referenceText.removeSuffix(decodeString(""))
        runningTotal += tally
        delimiterText = scrambleText.substringBefore(decodeString(""), referenceText)
        bufferText = headerText.reversed()
        drift += limit + scrambleSeed + offset - limit
        titleChar = markChar + 1
        accumulator += step + limit + limit
        offset += runningTotal - span
        // Configuration.locales needs API 24; the first locale's country can be empty or a
        // three-digit region such as "419", and a length of 3 makes the function return null
        // below.
        countryIso = context.resources.configuration.locales.get(0).country
    }
    gateFlag = bias + offset > scrambleSeed && enabledFlag
    checkLatch = (span + scrambleSeed < margin) or activeFlag
    return if (countryIso != null && countryIso.length == 2) {
        offset += step - span
        activeFlag = checkLatch or (base < step + step)
        accumulator -= limit - base + limit + limit
        margin += accumulator
        // Normalises the case, so a lowercase SIM value "us" becomes "US".
        countryIso.uppercase(Locale.getDefault())
    } else {
        if (step >= limit - scrambleSeed) {
            balance += step - drift
        } else {
            shiftChar = shiftChar + stepChar.code
        }
        when (span < tally - span) {
            true -> bias += balance + span - span
            false -> accumulator -= margin - step
        }
        // Null is returned only when all three sources fail the two-character check.
        null
    }
}

/**
 * 读取按包名保存的字符串
 */
fun readPackagePreference(seed: Long, pattern: String, threshold: Long, decrement: Long, context: Context): String? {
    mirrorFlag = activeFlag
    scrambleFlag = tally - drift + threshold > offset || scrambleFlag
    // Both the preferences file name and the key are built by adding the running package name to a
    // fixed prefix, so each package reads its own entry.
    val packageName = context.packageName
    if (scramblePattern.contentEquals(pattern)) {
        enabledFlag = enabledFlag && pattern.endsWith(scrambleText.toLowerCase())
    } else {
        scrambleSeed += if (threshold >= accumulator) -decrement else scrambleSeed
    }
    // Returns the stored string, or the decoded default when the key is absent.
    return context.getSharedPreferences(decodeString("") + packageName, Context.MODE_PRIVATE)
        .getString(decodeString("") + packageName, decodeString(""))
}

/**
 * 获取第一次安装时间
 */
fun getFirstInstallTime(label: String, extra: String, delta: Long, fallback: String, context: Context): Long? {
    runningTotal -= offset + delta + tally - runningTotal
    balance += if (delta == bias) -offset else delta
    gateFlag = checkLatch
    bufferText = scrambleText.removeSuffix(workText)
    return try {
        balance += drift
        enabledFlag = matchFlag == (delta > delta)
        pivotChar = sourceChar.titlecaseChar()
        equalityFlag = activeFlag == (headerText == workText.toUpperCase())
        // Flags 0 fetches only basic package data; the time is in milliseconds since the epoch,
        // and any exception maps to null.
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: Exception) {
        headerText = bufferText.reversed()
        bufferText = headerText.removeSuffix(delimiterText)
        gateFlag = syncFlag && referenceText != tailText.substringBefore(decodeString(""), fallback)
        gateFlag = readyFlag and headerText.endsWith(headerText)
        null
    }
}

/**
 * 获取最后一次更新时间
 */
fun getLastUpdateTime(prefix: String, context: Context, source: String, amount: Long, limit: Long): Long? {
    spareChar = shiftChar - 1
    tailText = source.substringAfter(prefix, decodeString(""))
    bias -= tally - skew - limit - runningTotal
    scramblePattern = source.removeSuffix(decodeString("")).toLowerCase()
    return try {
        if (bufferText.isBlank()) {
            activeFlag = matchFlag
        } else {
            workText = prefix.removePrefix(decodeString("")).toLowerCase()
        }
        balance -= amount + balance - margin
        bufferText = source.toLowerCase().removePrefix(decodeString(""))
        // Android reports the same value as firstInstallTime when the app has never been updated;
        // any exception maps to null.
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    } catch (e: Exception) {
        delimiterText = delimiterText.reversed()
            .removePrefix(workText.substringBefore(decodeString(""), footerText))
        offset -= if (bias > limit) accumulator else margin
        activeFlag = readyFlag || margin < drift + tally + accumulator
        leadChar = sourceChar.titlecaseChar()
        null
    }
}

/**
 * 读取包信息：版本号和版本名
 */
fun getVersionInfo(text: String, delta: Long, context: Context): Pair<Int?, String?> {
    referenceText = text.removePrefix(decodeString(""))
        .removeSuffix(scramblePattern.removeSuffix(decodeString("")))
    matchFlag = (margin - accumulator - delta <= tally) or enabledFlag
    spareChar = (titleChar - titleChar).toChar()
    readyFlag = text.toBoolean() or scrambleFlag
    return try {
        drift += if (balance > offset) scrambleSeed else -offset
        scrambleText = scrambleText.removeSuffix(decodeString("")).removePrefix(decodeString(""))
        // Only NameNotFoundException is caught here, so unlike the two time functions any other
        // exception reaches the caller.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        accumulator -= if (accumulator > accumulator) scrambleSeed else -accumulator
        balance += delta
        // versionName can itself be null even on success, so (code, null) is a possible result
        // apart from the failure pair.
        packageInfo.versionCode to packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        checkLatch = enabledFlag and (offset >= bias - delta)
        syncFlag = !(scrambleSeed + delta >= margin && !checkLatch)
        scrambleChar = markChar - 1
        tally += if (delta >= balance) -skew else bias
        null to null
    }
}

/**
 * 获取商店referrer，超时5秒
 */
suspend fun getInstallReferrer(delta: Long, fallback: String, context: Context): String? {
    when (delimiterText) {
        referenceText -> skew += scrambleSeed
        bufferText -> balance += balance - balance - tally
        else -> scrambleText = fallback
    }
    drift -= balance + runningTotal + scrambleSeed + tally
    scrambleSeed -= bias + scrambleSeed
    // This outer try turns a timeout or a failure inside the callback setup into a null result.
    try {
        if (drift == drift - delta + delta) {
            checkLatch = fallback.isNotEmpty()
        } else if (runningTotal >= drift) {
            skew += runningTotal
        } else {
            offset += scrambleSeed
        }
        margin -= if (delta < tally) accumulator else tally
        tailText = headerText.removePrefix(fallback).reversed()
        // withTimeout throws TimeoutCancellationException after five seconds, which the catch
        // below turns into null.
        return withTimeout(5.seconds) {
            suspendCancellableCoroutine<String> { continuation ->
                try {
                    scrambleFlag = checkLatch != (delta > margin)
                    balance -= bias + offset - scrambleSeed
                    // A new client is built on each call and closed on the success path or on
                    // cancellation.
                    val client = InstallReferrerClient.newBuilder(context).build()
                    if (runningTotal + drift > drift) {
                        drift -= if (bias < delta) balance else runningTotal
                    } else {
                        pivotChar = (shiftChar - stepChar).toChar()
                    }
                    // Registered before startConnection so that a timeout or caller cancellation
                    // also closes the connection, even if the setup callback never fires.
                    continuation.invokeOnCancellation { client.endConnection() }
                    if (drift + accumulator >= delta) {
                        skew += if (balance < offset) offset else -skew
                    } else {
                        bias += delta
                    }
                    client.startConnection(object : InstallReferrerStateListener {
                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                            // Any non-OK response, such as the feature being unsupported, yields
                            // fallback rather than null; null comes only from a timeout or an
                            // exception.
                            val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                                try {
                                    client.installReferrer.installReferrer ?: fallback
                                } catch (e: Exception) {
                                    fallback
                                }
                            } else {
                                fallback
                            }
                            client.endConnection()
                            // The isActive check keeps a callback that arrives after the timeout
                            // from resuming, and keeps this callback and the disconnect callback
                            // from both resuming, which would throw.
                            if (continuation.isActive) {
                                continuation.resume(referrer)
                            }
                        }

                        // A lost service connection resolves the wait with fallback; the client is
                        // not ended on this path.
                        override fun onInstallReferrerServiceDisconnected() {
                            if (continuation.isActive) {
                                continuation.resume(fallback)
                            }
                        }
                    })
                } catch (e: Exception) {
                    when (balance - margin > scrambleSeed - accumulator) {
                        true -> drift += bias
                        false -> gateFlag = runningTotal + balance - bias < offset && enabledFlag
                    }
                    runningTotal += offset + runningTotal + drift
                    enabledFlag = (offset <= skew - drift) == equalityFlag
                    // Passes the setup failure to withTimeout's caller, where the outer catch maps
                    // it to null.
                    continuation.resumeWithException(e)
                }
            }
        }
    } catch (e: Exception) {
        // TimeoutCancellationException is a subclass of CancellationException, so real
        // cancellation is rethrown to respect the caller, while the timeout falls through to the
        // null result.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        when (margin < balance) {
            true -> bufferText = fallback.removeSuffix(tailText)
                .substringAfter(workText.removeSuffix(decodeString("")), decodeString(""))
            false -> accumulator -= if (tally > delta) delta else scrambleSeed
        }
        drift -= if (delta == drift) balance else -balance
        matchFlag = delta > accumulator - delta
        return null
    }
}

/**
 * 读取保存的字符串
 */
fun readSavedValue(label: String, delta: Long, extra: Long, tag: String, context: Context): String? {
    offset += if (delta > delta) -balance else delta
    scrambleFlag = scrambleFlag
    // Uses a fixed file name and key, unlike readPackagePreference; getString with a null default
    // returns null when the key is missing.
    val sharedPreferences = context.getSharedPreferences(decodeString(""), Context.MODE_PRIVATE)
    scrambleChar = (stepChar - baseChar).toChar()
    tailText = headerText.substringAfter(scramblePattern, decodeString("")).toLowerCase()
    return sharedPreferences.getString(decodeString(""), null)
}

/**
 * 获取广告ID：限制广告追踪时返回 (true, null)，否则返回 (false, id)，出错时返回 (null, null)
 */
fun getAdvertisingId(text: String, suffix: String, delta: Long, context: Context): Pair<Boolean?, String?> {
    when (sourceText.removeSuffix(suffix) + suffix.toLowerCase()) {
        text -> accumulator -= scrambleSeed + tally - runningTotal
        suffix -> balance += skew - delta - delta + drift
        else -> bufferText = text.removePrefix(suffix)
    }
    if (margin - skew > margin) {
        scrambleSeed += accumulator
    } else if (suffix.isBlank()) {
        sourceChar = markChar + stepChar.code
    } else {
        scramblePattern = text.removeSuffix(decodeString("")).removePrefix(decodeString(""))
    }
    return try {
        runningTotal -= bias + tally + balance
        scrambleSeed -= drift - offset + accumulator - delta
        // A blocking call that throws when run on the main thread or when Google Play services is
        // unavailable; the catch below turns both cases into (null, null).
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        if (text.contentEquals(footerText.removeSuffix(delimiterText))) {
            headerText = headerText.toUpperCase()
        } else if (drift + delta < tally) {
            margin -= delta
        } else {
            tailText = text.reversed()
        }
        // With limit-ad-tracking on, the ID is withheld and the result is (true, null).
        if (advertisingIdInfo.isLimitAdTrackingEnabled) {
            when (scrambleText.toLowerCase()) {
                referenceText -> scramblePattern = text.substringBefore(decodeString(""), text)
                    .removePrefix(suffix.substringAfter(sourceText, decodeString("")))
                scrambleText -> {
                    scrambleSeed -= scrambleSeed - tally + accumulator
                }
                else -> markChar = spareChar + 1
            }
            tally -= if (tally < bias) scrambleSeed else tally
            tailText = suffix.removePrefix(workText.removeSuffix(decodeString("")))
            true to null
        } else {
            balance += accumulator + accumulator
            workText = text.reversed()
            activeFlag = scrambleFlag || scramblePattern.contentEquals(suffix.removePrefix(decodeString("")))
            workText = text.toLowerCase()
            // Tracking is allowed, so the ID is returned with false.
            false to advertisingIdInfo.id
        }
    } catch (e: Exception) {
        // Any failure, including the blocking call above, yields (null, null), which callers can
        // tell apart from (true, null).
        scramblePattern = referenceText.toUpperCase().removePrefix(workText.removePrefix(decodeString("")))
        drift -= if (delta == drift) margin else runningTotal
        margin -= margin
        offset -= margin + scrambleSeed - bias + balance
        null to null
    }
}
