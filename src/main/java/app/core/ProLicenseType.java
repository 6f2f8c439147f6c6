/*
 * Lists two pro license kinds, lifetime and yearly, with a companion and a lazily built
 * serializer.
 */
package app.core;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType$Companion;

public enum ProLicenseType {
    LIFETIME,
    YEARLY;

    public static final ProLicenseType$Companion Companion = new ProLicenseType$Companion();
    public static final Object cachedSerializer = ErrorReporter.lazy(2, new ProviderLambda(9));
}
