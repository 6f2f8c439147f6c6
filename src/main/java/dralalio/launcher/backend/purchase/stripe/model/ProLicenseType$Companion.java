package dralalio.launcher.backend.purchase.stripe.model;

import app.core.LazyValue;
import app.core.ProLicenseType;

import kotlinx.serialization.KSerializer;

/** The companion of {@link ProLicenseType}: its serializer, made once. */
public final class ProLicenseType$Companion {

    @SuppressWarnings("unchecked")
    public final KSerializer<ProLicenseType> serializer() {
        return (KSerializer<ProLicenseType>) ((LazyValue) ProLicenseType.cachedSerializer).getValue();
    }
}
