package app.core;

/** A runnable that runs the step its tag picks on its target. */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object target;

    public TaggedRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
        switch (tag) {
            case 23:
                // Tells one of LongPressDispatcher's listeners the value just set.
                ((LongPressDispatcher.Listener) target).callback();
                return;
            default:
                throw new IllegalStateException("No step " + tag);
        }
    }
}
