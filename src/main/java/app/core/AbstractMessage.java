/*
 * Abstract message base that always passes 0 to its parent constructor and exposes a zero
 * DEFAULT_FLAGS.
 */
package app.core;

public abstract class AbstractMessage extends MessageBase implements MessageInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractMessage() {
        super(0);
    }
}
