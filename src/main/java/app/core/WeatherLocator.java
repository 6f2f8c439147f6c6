package app.core;

import dralalio.launcher.weather.location.NoLocationException;

import java.lang.ref.WeakReference;

/** Where the weather is looked up for. */
public interface WeatherLocator {

    /** The location set for the weather; an ExpectedNoLocationException while none is set. */
    CoordinateValue location() throws NoLocationException;

    /**
     * The device's last known location, asked in the context of the dialog that dialog holds (the
     * application's once it is gone); an ExpectedNoLocationException when the app may not read it
     * or the device knows none, a NoLocationException when the device fails to answer.
     */
    CoordinateValue requestLocation(WeakReference<AlertDialogFragment> dialog) throws NoLocationException;
}
