package app.core;

import android.graphics.RuntimeShader;

/**
 * The AGSL shader of a ripple (ring, fill and sparkle); its uniforms are set by name through
 * {@link ShaderUniforms}. The platform's {@link RuntimeShader}.
 */
public class RippleEffectShader extends RuntimeShader {

    public RippleEffectShader(String shader) {
        super(shader);
    }
}
