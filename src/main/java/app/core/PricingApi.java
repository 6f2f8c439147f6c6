package app.core;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

/** The format the pricing requests are written in as URL query parameters (see {@link QueryParamsEncoder}). */
public final class PricingApi {
    public static final PricingApi INSTANCE = new PricingApi();

    public final SerializersModule serializersModule = SerializersModuleBuildersKt.EmptySerializersModule();

    private PricingApi() {
    }
}
