package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.NamedValueEncoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Writes a serializable value as flat query parameters into [params], in the value's field order:
 * nested fields are named by their path joined with dots, enums by their names, nulls are left out.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class QueryParamsEncoder(private val format: PricingApi) : NamedValueEncoder() {
    @JvmField val params = LinkedHashMap<String, String>()

    override val serializersModule: SerializersModule get() = format.serializersModule

    fun <T> encode(serializer: SerializationStrategy<T>, value: T) = encodeSerializableValue(serializer, value)

    override fun encodeTaggedValue(tag: String, value: Any) {
        params[tag] = value.toString()
    }

    override fun encodeTaggedNull(tag: String) {}

    override fun encodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor, ordinal: Int) {
        params[tag] = enumDescriptor.getElementName(ordinal)
    }
}
