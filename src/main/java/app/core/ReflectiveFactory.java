/*
 * Passes a class to ReflectiveBase, whose constructor may throw NoSuchMethodException.
 */
package app.core;

public final class ReflectiveFactory extends ReflectiveBase {

    public ReflectiveFactory(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
