package app.core;

/** A command sent to a bound service. */
public interface BinderCommand {
    void sendCommand();
}
