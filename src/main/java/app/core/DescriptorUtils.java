/*
 * Finds the index of a named element in a kotlinx serialization descriptor, and reports whether a
 * descriptor carries a FlatAnnotation. findElementIndex asks the descriptor first. If that misses,
 * it uses a name-to-index map kept in codec.schemaCache.entries, a two-level map keyed by
 * descriptor and then by ELEMENT_NAMES_KEY. It builds that map with Producer only when none is
 * cached. A name still not found gives -3, which getElementIndexOrThrow turns into a
 * SerializationException with the serial name, the name and the caller's suffix.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class DescriptorUtils {
    public static final SchemaKey ELEMENT_NAMES_KEY = new SchemaKey(18);

    /**
     * Returns true at once when codec.config.enabled is set. Otherwise it returns true only if
     * some annotation on the descriptor is a FlatAnnotation, and false when the annotation list is
     * empty.
     */
    public static final boolean hasSerialAnnotation(JsonCodec codec, SerialDescriptor descriptor) {
        if (codec.config.enabled) {
            return true;
        }
        Iterable iterable = (Iterable) descriptor.getAnnotations();
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (((Annotation) it.next()) instanceof FlatAnnotation) {
                return true;
            }
        }
        return false;
    }

    public static final void touchDescriptor(JsonCodec codec, SerialDescriptor descriptor) {
        if (Objects2.isEqual(descriptor.getKind(), ElementNames.KEY)) {
            JsonOptions options = codec.config;
        }
    }

    public static final int getElementIndexOrThrow(SerialDescriptor descriptor, JsonCodec codec, String name,
            String suffix) {
        int index = findElementIndex(descriptor, codec, name);
        // -3 is the only value treated as "not found"; any other index, including one from the
        // cached map, is returned unchanged.
        if (index == -3) {
            throw new SerializationException(descriptor.getSerialName() + " does not contain element with name '" + name + "'" + suffix);
        }
        return index;
    }

    // -3 marks a name that is not an element of the descriptor
    public static final int findElementIndex(SerialDescriptor descriptor, JsonCodec codec, String name) {
        JsonOptions options = codec.config;
        touchDescriptor(codec, descriptor);
        int index = descriptor.getElementIndex(name);
        if (index != -3) {
            return index;
        }
        // On a miss, reads this descriptor's inner map from the shared cache and builds the name
        // map only when no entry is stored under ELEMENT_NAMES_KEY.
        SchemaKey key = DescriptorUtils.ELEMENT_NAMES_KEY;
        Producer producer = new Producer(descriptor, 5, codec);
        ConcurrentHashMap cache = (ConcurrentHashMap) codec.schemaCache.entries;
        Map perDescriptor = (Map) cache.get(descriptor);
        Object names = null;
        Object cached;
        if (perDescriptor != null) {
            cached = perDescriptor.get(key);
        } else {
            cached = null;
        }
        if (cached != null) {
            names = cached;
        }
        if (names == null) {
            names = producer.produce();
            Object entry = cache.get(descriptor);
            // The inner map is created with capacity 2 on first use for a descriptor, and the
            // produced map is stored so later lookups reuse it.
            if (entry == null) {
                entry = new ConcurrentHashMap<>(2);
                cache.put(descriptor, entry);
            }
            ((Map) entry).put(key, names);
        }
        // A name absent from the produced map also yields -3.
        Integer found = (Integer) ((Map) names).get(name);
        if (found != null) {
            return found;
        }
        return -3;
    }
}
