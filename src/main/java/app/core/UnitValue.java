package app.core;

/**
 * The single "no value" result that lambdas and coroutine bodies of this package return and
 * resume with (the Java face of Kotlin's Unit). All four fields hold the same object.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue instance = INSTANCE;
    public static final UnitValue unit = INSTANCE;
    public static final UnitValue value = INSTANCE;

    private UnitValue() {
    }
}
