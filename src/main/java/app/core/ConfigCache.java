package app.core;

import org.json.JSONObject;

/** A snapshot of remote configuration values: json maps each key to its value as text. */
public final class ConfigCache {
    public final JSONObject json;

    public ConfigCache(JSONObject json) {
        this.json = json;
    }
}
