package app.core;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** The package checks the app makes. */
public final class Checkers {
    /** Google Play services, which the purchase in Play needs (see PurchaseHolder). */
    public static final PackageChecker PACKAGE =
            new PackageChecker(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);

    private Checkers() {
    }
}
