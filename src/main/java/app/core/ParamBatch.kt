package app.core

/** A batch of a shader's uniform values: the floats of each uniform, by its name. */
class ParamBatch {
    @JvmField val floats: MutableMap<String, FloatArray> = LinkedHashMap()
}
