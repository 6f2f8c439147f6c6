package app.core;

import java.util.Objects;

/** The battery as the clock tile shows it: its level as text ("90%") and whether it charges. */
public final class BatteryState {
    public final String text;
    public final boolean charging;

    public BatteryState(String text, boolean charging) {
        this.text = text;
        this.charging = charging;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BatteryState && charging == ((BatteryState) other).charging
                && Objects.equals(text, ((BatteryState) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, charging);
    }
}
