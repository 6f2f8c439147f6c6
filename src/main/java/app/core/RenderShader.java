package app.core;

import android.graphics.RuntimeShader;

/** An AGSL shader whose uniforms the helpers set by name (the platform's {@link RuntimeShader}). */
public class RenderShader extends RuntimeShader {

    public RenderShader(String shader) {
        super(shader);
    }
}
