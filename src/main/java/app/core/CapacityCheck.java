package app.core;

/** Whether there is still room to write another file. */
public interface CapacityCheck {
    boolean hasFileCapacity();
}
