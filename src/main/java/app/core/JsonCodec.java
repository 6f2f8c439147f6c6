package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * A JSON format with its options. Decoding and encoding go through kotlinx serialization's
 * {@link Json} set up with the same options.
 */
public class JsonCodec {
    /** The format with the default options: strict, unknown keys rejected, POLYMORPHIC mode. */
    public static final JsonCodec Default = new JsonCodec(new JsonOptions(false, false, false, false, 3));

    public final JsonOptions configuration;
    /** The same options as {@link #configuration}. */
    public final JsonOptions config;
    /** Per-descriptor data derived once and kept for later lookups. */
    public final DescriptorCache schemaCache = new DescriptorCache();
    private final Json json;

    public JsonCodec(JsonOptions options) {
        this.configuration = options;
        this.config = options;
        this.json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(options.ignoreUnknownKeys);
            builder.setLenient(options.isLenient);
            builder.setUseArrayPolymorphism(options.useArrayPolymorphism);
            builder.setAllowSpecialFloatingPointValues(options.allowSpecialFloatingPointValues);
            builder.setClassDiscriminatorMode(ClassDiscriminatorMode.values()[ValueHelpers.sortKey(options.classDiscriminatorMode)]);
            return Unit.INSTANCE;
        });
    }

    public final <T> T decode(String string, DeserializationStrategy<? extends T> deserializer) {
        return this.json.decodeFromString(deserializer, string);
    }

    public final <T> String encode(SerializationStrategy<? super T> serializer, T value) {
        return this.json.encodeToString(serializer, value);
    }

    /** Maps each descriptor to the values cached for it, by key. */
    public static final class DescriptorCache {
        public final ConcurrentHashMap<Object, Map<Object, Object>> entries = new ConcurrentHashMap<>();
    }
}
