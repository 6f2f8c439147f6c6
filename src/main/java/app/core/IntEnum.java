package app.core;

/** An enum that is encoded as its number rather than its name. */
public interface IntEnum {
    int getNumber();
}
