package core;

/** kotlinx-serialization's GeneratedSerializer, as the model classes' serializers implement it. */
public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer {
}
