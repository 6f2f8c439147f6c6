package app.core;

/** Supplies an instance when asked. */
public interface InstanceProvider {
    Object resolve();
}
