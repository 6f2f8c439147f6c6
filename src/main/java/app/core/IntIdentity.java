/*
 * Serializable holder of a fixed int code. getCode returns the code, and toString hands the object
 * to LambdaRenderer.render.
 */
package app.core;

import java.io.Serializable;

public abstract class IntIdentity implements IdentifiedContract, Serializable {
    public final int code;

    @Override // app.core.IdentifiedContract
    public final int getCode() {
        return this.code;
    }

    public IntIdentity(int i) {
        this.code = i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return LambdaRenderer.render(this);
    }
}
