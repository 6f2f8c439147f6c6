/*
 * Supplies the weather's location, either as a fixed coordinate kept in CoordinateSettings or, on
 * request, as the device's newest last known fix. location(), getLocation, isConfigured and
 * refresh each call settings.load() afresh, so this object caches no coordinate. location() throws
 * ExpectedNoLocationException while nothing is stored. requestLocation needs the coarse location
 * permission, then scans the enabled providers and returns the most recent fix as a
 * CoordinateValue.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import dralalio.launcher.weather.location.ExpectedNoLocationException;
import dralalio.launcher.weather.location.NoLocationException;

import java.lang.ref.WeakReference;

/** The weather's locator: the location field's coordinates, or the device's last known location. */
public final class WeatherLocatorImpl implements WeatherLocator {
    public final Context context;
    public final CoordinateSettings settings;
    /** The preferences the location is kept in. */
    public final SharedPreferences preferences;

    /**
     * The preferences are taken from the settings, so both fields refer to the same store.
     */
    public WeatherLocatorImpl(Context context, CoordinateSettings settings) {
        this.context = context;
        this.settings = settings;
        this.preferences = settings.preferences;
    }

    /** The fixed location that is set, or null while none is. */
    public CoordinateValue getLocation() {
        return settings.load();
    }

    /** Stores the fixed location again, in the current form (the dynamic location switched off). */
    public void refresh() {
        // Reloading and then saving writes the coordinate back through settings.save, and nothing
        // is written when none is stored.
        CoordinateValue location = settings.load();
        if (location != null) {
            settings.save(location);
        }
    }

    /** Whether a location is typed in. */
    public boolean isConfigured() {
        return settings.load() != null;
    }

    @Override
    public CoordinateValue location() throws NoLocationException {
        // Absence is reported with an exception rather than null, so callers of the interface must
        // catch NoLocationException.
        CoordinateValue location = settings.load();
        if (location == null) {
            throw new ExpectedNoLocationException("No weather location is set", null);
        }
        return location;
    }

    @Override
    public CoordinateValue requestLocation(WeakReference<AlertDialogFragment> dialog) throws NoLocationException {
        AlertDialogFragment asking = dialog.get();
        // The dialog's context is used while the weak reference still holds it, else the context
        // from the constructor.
        Context context = asking != null ? asking.context : this.context;
        // Without the coarse permission, no provider is queried at all.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new ExpectedNoLocationException("The location may not be read",
                    new SecurityException(Manifest.permission.ACCESS_COARSE_LOCATION));
        }
        Location newest = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are listed; when none is enabled the loop is skipped and
            // newest stays null.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The comparison is strictly newer, so on equal times the first provider's fix is
                // kept: for fixes at 100 and then 100, the first one stays.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure of the location service is wrapped as a plain
            // NoLocationException, unlike the expected cases above.
            throw new NoLocationException("The device's location could not be read", e);
        }
        if (newest == null) {
            throw new ExpectedNoLocationException("The device knows no location", null);
        }
        // The latitude and longitude doubles are narrowed to float for CoordinateValue.
        return new CoordinateValue((float) newest.getLatitude(), (float) newest.getLongitude());
    }
}
