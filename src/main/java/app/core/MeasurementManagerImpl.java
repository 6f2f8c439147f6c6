/*
 * Wraps the Android platform MeasurementManager and hands it straight to MeasurementManagerBase.
 */
package app.core;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerImpl extends MeasurementManagerBase {
    public MeasurementManagerImpl(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
