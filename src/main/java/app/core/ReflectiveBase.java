package app.core;

import java.lang.reflect.Constructor;

/**
 * Base of the factories that make instances of a class by reflection: looks up the class's
 * no-argument constructor at once, so a class without one fails when the factory is made.
 */
public abstract class ReflectiveBase {
    public final Constructor constructor;

    public ReflectiveBase(Class cls) throws NoSuchMethodException {
        this.constructor = cls.getDeclaredConstructor();
    }
}
