package app.core;

import android.graphics.RuntimeShader;

/** A runtime shader whose uniforms ShaderUniformUtils sets by name (size, noise, colours, time). */
public class ShaderParams extends RuntimeShader {
    public ShaderParams(String shader) {
        super(shader);
    }
}
