package app.core;

/** The home screen clock's state as the clock tile is given it; {@link ClockState} is it. */
public interface StateData {
}
