package app.core;

/**
 * Converts the metric (Celsius) temperatures the weather service sends into Fahrenheit, for the
 * forecast shown in imperial units (SwitchingProvider case 13).
 */
public final class TemperatureUnits {
    private TemperatureUnits() {
    }

    /** For example 20 °C gives 68 °F. */
    public static float convert(float celsius) {
        return celsius * 9.0f / 5.0f + 32.0f;
    }
}
