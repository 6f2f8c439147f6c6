package app.core;

/** A flag's state fixed once: 0 off, 1 on. */
public final class FlagState extends Analytics2 {
    public final int state;

    public FlagState(int state) {
        super(null, null);
        this.state = state;
    }
}
