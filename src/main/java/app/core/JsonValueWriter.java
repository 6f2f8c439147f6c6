/*
 * Streams Java values as JSON through android.util.JsonWriter. addField writes a name and hands
 * the value to encode, which dispatches on runtime type: null, Number, arrays, collections,
 * String-keyed maps, registered object encoders, registered value encoders, enums, and finally the
 * fallback encoder. Object encoders get this instance as their context and call the add methods
 * back, so nested objects recurse through addField and encode. Checked exceptions from the writer
 * are rethrown unchanged through sneakyThrow.
 */
package app.core;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldEncoderContext, PreferenceBuilder {
    public final FallbackEncoder fallbackEncoder;
    /**
     * Keyed by exact runtime class, because lookups use getClass, so a subclass does not match its
     * parent's encoder.
     */
    public final HashMap objectEncoders;
    /**
     * When true, a null field is dropped together with its name; when false, it is written as a
     * JSON null.
     */
    public final boolean ignoreNulls;
    public final boolean isOpen;
    public final HashMap valueEncoders;
    public final JsonWriter writer;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean ignoreNulls) {
        this.isOpen = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final FieldEncoderContext add(FieldKey fieldKey, Object obj) {
        addField(fieldKey.name, obj);
        return this;
    }

    public final JsonValueWriter addField(String str, Object obj) {
        try {
            // The null check must come before name is written, since a name left without a value
            // would leave the JsonWriter in an invalid state.
            if (this.ignoreNulls) {
                if (obj == null) {
                    return this;
                }
                ensureOpen();
                this.writer.name(str);
                encode(obj);
                return this;
            }
            ensureOpen();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            return encode(obj);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void ensureOpen() {
        if (!this.isOpen) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final FieldEncoderContext addLong(FieldKey fieldKey, long value) {
        try {
            String str = fieldKey.name;
            ensureOpen();
            this.writer.name(str);
            ensureOpen();
            this.writer.value(value);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final FieldEncoderContext addDouble(FieldKey fieldKey, double value) {
        try {
            String str = fieldKey.name;
            ensureOpen();
            this.writer.name(str);
            ensureOpen();
            this.writer.value(value);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final FieldEncoderContext addInt(FieldKey fieldKey, int value) {
        try {
            String str = fieldKey.name;
            ensureOpen();
            this.writer.name(str);
            ensureOpen();
            this.writer.value(value);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final PreferenceBuilder setEnabled(boolean value) {
        try {
            ensureOpen();
            this.writer.value(value);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final JsonValueWriter encode(Object obj) {
        try {
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            // Boxed numbers such as Integer or Double are caught here before the array and
            // collection checks.
            if (obj instanceof Number) {
                this.writer.value((Number) obj);
                return this;
            }
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    ensureOpen();
                    // byte[] becomes one Base64 string, with no line breaks, instead of a JSON array.
                    this.writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    return this;
                }
                // Primitive arrays are written element by element, while Number[] and other object
                // arrays recurse through encode so that nulls and nested structures are handled;
                // for example, int[]{1, 2} becomes [1,2], and an empty array becomes [].
                this.writer.beginArray();
                if (obj instanceof int[]) {
                    for (int element : (int[]) obj) {
                        this.writer.value(element);
                    }
                } else if (obj instanceof long[]) {
                    for (long element : (long[]) obj) {
                        ensureOpen();
                        this.writer.value(element);
                    }
                } else if (obj instanceof double[]) {
                    for (double element : (double[]) obj) {
                        this.writer.value(element);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean element : (boolean[]) obj) {
                        this.writer.value(element);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        encode(number);
                    }
                } else {
                    for (Object element : (Object[]) obj) {
                        encode(element);
                    }
                }
                this.writer.endArray();
                return this;
            }
            if (obj instanceof Collection) {
                this.writer.beginArray();
                for (Object element : (Collection) obj) {
                    encode(element);
                }
                this.writer.endArray();
                return this;
            }
            // Map values go through addField, so ignoreNulls also drops null map entries; a
            // non-String key fails the cast and is reported as an EncodingException that names the
            // key and its class.
            if (obj instanceof Map) {
                this.writer.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        Object value = entry.getValue();
                        addField((String) key, value);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                this.writer.endObject();
                return this;
            }
            // Output from an object encoder is wrapped in beginObject and endObject here, so the
            // encoder only adds fields.
            TypeEncoder objectEncoder = (ObjectTypeEncoder) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                this.writer.beginObject();
                objectEncoder.encode(obj, this);
                this.writer.endObject();
                return this;
            }
            // A value encoder writes exactly one bare value with no wrapping, for example through
            // setTitle or setEnabled.
            TypeEncoder valueEncoder = (ValueTypeEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            }
            // Enums are checked only after both encoder maps, so an encoder registered for an enum
            // class takes precedence; an IntEnum is written as its number, and any other enum as
            // its constant name, such as "RED".
            if (obj instanceof Enum) {
                if (obj instanceof IntEnum) {
                    int number = ((IntEnum) obj).getNumber();
                    ensureOpen();
                    this.writer.value(number);
                    return this;
                }
                String name = ((Enum) obj).name();
                ensureOpen();
                this.writer.value(name);
                return this;
            }
            // Any type not matched above opens a JSON object and goes to the fallback encoder.
            this.writer.beginObject();
            this.fallbackEncoder.encode(obj, this);
            throw null;
        } catch (Throwable e) {
            // The original throwable propagates as is, without wrapping, so an EncodingException
            // or IOException reaches the caller unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final FieldEncoderContext addBoolean(FieldKey fieldKey, boolean value) {
        try {
            String str = fieldKey.name;
            ensureOpen();
            this.writer.name(str);
            ensureOpen();
            this.writer.value(value);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final PreferenceBuilder setTitle(String str) {
        try {
            ensureOpen();
            this.writer.value(str);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from JsonWriter without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(e)", and the method never
        // returns.
        throw (T) thrown;
    }
}
