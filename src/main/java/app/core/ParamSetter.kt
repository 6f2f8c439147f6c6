package app.core

import android.graphics.RuntimeShader

/** Sets the uniforms of a runtime [shader] from the values its [source] gives. */
class ParamSetter(private val shader: RuntimeShader, private val source: ParamSource) {
    /**
     * Loads a batch of values from [from] (where null, the setter's own source) and sets each
     * uniform of the shader to it; returns the batch. Its saved state is a [ShaderParamsBuilder].
     */
    suspend fun set(from: ParamSource?): ParamBatch {
        val batch = ParamBatch()
        (from ?: source).load(batch)
        for ((name, values) in batch.floats) {
            shader.setFloatUniform(name, values)
        }
        return batch
    }
}
