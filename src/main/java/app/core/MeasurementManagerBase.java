package app.core;

import android.adservices.measurement.MeasurementManager;

/** Base of the measurement managers: holds the platform's MeasurementManager they work over. */
public abstract class MeasurementManagerBase {
    public final MeasurementManager measurementManager;

    public MeasurementManagerBase(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }
}
