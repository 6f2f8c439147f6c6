package app.core;

/** The device's state as registered in the dependency module; users resolve it by this type. */
public interface DeviceState {
}
