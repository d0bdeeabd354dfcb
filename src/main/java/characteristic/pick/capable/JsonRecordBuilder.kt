/*
 * Builds a JSON record of the label, timestamp and weight while updating shared fields of the
 * class. encodeRecord calls buildPayload, which gets a new object from buildHeader holding the
 * label and timestamp, then adds the weight. Every call also changes fields such as counter,
 * levelValue and resourceName, so later results depend on the order and number of earlier calls.
 */
package characteristic.pick.capable

import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Builds JSON records holding a label, a timestamp and a weight.
 */
class JsonRecordBuilder(val label: String, val timestamp: Long, val weight: Float) {

    @Throws(JSONException::class)
    fun buildPayload(
        streamUuid: String,
        deviceId: String,
        sensorId: String,
        unit: String
    ): JSONObject {
        if (counter == counter + stepCount - stepCount) {
            markerChar = (baseChar - charOffset).toChar()
        } else if (batchSize + batchSize > stepCount + limitValue) {
            levelValue -= limitValue - offsetCount - offsetCount + batchSize
        } else {
            threshold += threshold + increment
        }
        val payload = buildHeader(resourceName, currentTag, modeName)
        // Holds when counter is at most stepSize: levelValue 10, stepSize 4 and counter 3 give 9
        // <= 10, so true.
        when (levelValue - stepSize + counter <= levelValue) {
            true -> limitValue += stepCount
            false -> deviceLabel = sessionPrefix.removeSuffix(unit)
        }
        payload.put(decodeString(""), weight)
        // unit.substringAfter(unit) finds unit at index 0 and returns the empty rest, so combined
        // is currentTag up to the delimiter, or defaultPrefix when the delimiter is absent.
        val combined = currentTag.substringBefore(decodeString(""), defaultPrefix) +
            unit.substringAfter(unit, decodeString(""))
        when (combined) {
            separatorText -> counter += increment
            // trailingPart keeps its current value when unit lacks the delimiter.
            altSeparator -> trailingPart = unit.substringBefore(decodeString(""), trailingPart)
                .removeSuffix(unit.substringAfter(deviceId, decodeString("")))
            else -> selectedValue = fallbackValue
        }
        return payload
    }

    @Throws(JSONException::class)
    fun buildHeader(streamUuid: String, deviceId: String, unit: String): JSONObject {
        // pendingTotal grows by stepSize only when offsetCount equals stepCount; otherwise it
        // shrinks by batchSize.
        pendingTotal -= if (offsetCount == stepCount) -stepSize else batchSize
        sequenceChar--
        val payload = JSONObject()
        when (modeName) {
            deviceLabel -> isEnabled = streamUuid.isNotEmpty() && isActive
            streamUuid -> stepSize += stepCount + counter - stepCount
            else -> resourceName = streamUuid.uppercase(Locale.getDefault())
        }
        payload.put(decodeString(""), label)
        // Example: stepCount 5, pendingTotal 4 and threshold 10 give 4 - 10 + 4 = -2, so the true
        // branch runs.
        when (stepCount > pendingTotal - threshold + pendingTotal) {
            true -> isEnabled = isEnabled || stepSize + stepCount >= levelValue
            false -> currentTag = currentTag.uppercase(Locale.getDefault())
        }
        payload.put(decodeString(""), timestamp)
        if (streamUuid.isBlank()) {
            pendingTotal -= if (counter <= batchSize) stepCount else increment
        } else if (resourceName.isNotEmpty()) {
            levelValue += if (offsetCount == stepCount) levelValue else -offsetCount
        } else {
            offsetCount -= counter - stepSize
        }
        return payload
    }

    @Throws(JSONException::class)
    fun encodeRecord(
        time: Long,
        version: String,
        extraData: String,
        osVersion: String
    ): JSONObject {
        sessionPrefix = currentTag.lowercase(Locale.getDefault()).removePrefix(sessionPrefix.substringBefore(decodeString(""), version))
        offsetCount += if (threshold > time) stepSize else -counter
        val payload = buildPayload(channelName, deviceLabel, resourceName, trailingPart)
        if (pendingTotal >= limitValue - time) {
            // Adds limitValue - time: limitValue 50 and time 20 give counter += 30.
            counter += limitValue + time - time - time
        } else {
            resourceName = version.substringAfter(separatorText, decodeString(""))
        }
        return payload
    }
}
