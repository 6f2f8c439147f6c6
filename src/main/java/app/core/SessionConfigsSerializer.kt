/*
 * Stores session settings as a JSON object whose optional "config" object holds sampling_rate,
 * cache_duration and fetched_at.
 */
package app.core

import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes [SessionConfigs] as JSON; a store whose file is missing or can't be read holds
 * [defaultValue].
 */
class SessionConfigsSerializer(val defaultValue: SessionConfigs) {

    fun readFrom(input: InputStream): SessionConfigs {
        return try {
            val json = JSONObject(input.bufferedReader().readText())
            // A stored object with no "config" reads as no fetched settings, not as defaultValue.
            val config = json.optJSONObject("config") ?: return SessionConfigs(null)
            // sampling_rate may be absent; a missing cache_duration or fetched_at throws
            // JSONException and so gives defaultValue.
            SessionConfigs(RemoteSessionConfig(
                if (config.has("sampling_rate")) config.getDouble("sampling_rate") else null,
                config.getLong("cache_duration"), config.getLong("fetched_at")))
        } catch (e: JSONException) {
            defaultValue
        }
    }

    fun writeTo(value: SessionConfigs, output: OutputStream) {
        val json = JSONObject()
        // With no config the output is "{}", which reads back as SessionConfigs(null); a null
        // samplingRate is left out by put, so it reads back null.
        value.config?.let { config ->
            json.put("config", JSONObject()
                .put("sampling_rate", config.samplingRate)
                .put("cache_duration", config.cacheDurationSeconds)
                .put("fetched_at", config.fetchedAt))
        }
        output.write(json.toString().toByteArray())
    }
}
