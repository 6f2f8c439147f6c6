package app.core;

import android.graphics.RuntimeShader;

/** A runtime shader drawn around a centre point, set through ShaderUniformUtils.setCenter. */
public class ShaderCenter extends RuntimeShader {
    public ShaderCenter(String shader) {
        super(shader);
    }
}
