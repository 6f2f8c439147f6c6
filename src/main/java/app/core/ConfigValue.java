package app.core;

import java.util.Locale;

/**
 * One remote configuration value as text, with where it came from: type 0 is the static
 * default (no value set), 1 the local default, 2 the fetched remote value.
 */
public final class ConfigValue {
    public final String value;
    public final int type;

    public ConfigValue(String value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * The value as a boolean: the static default is false; "1", "true", "t", "yes", "y" and "on"
     * are true and "0", "false", "f", "no", "n", "off" and "" false, in any case and with
     * surrounding whitespace ignored. Any other text throws IllegalArgumentException.
     */
    public final boolean asBoolean() {
        if (this.type == 0) {
            return false;
        }
        String text = this.value.trim().toLowerCase(Locale.ROOT);
        switch (text) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + this.value + "] cannot be interpreted as a boolean.");
        }
    }
}
