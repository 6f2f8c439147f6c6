package app.core;

/** A label that stands for another value, its delegate (what ActionDispatcher4 kind 10 returns). */
public final class LabelDelegate {
    public final Object delegate;

    public LabelDelegate(Object delegate) {
        this.delegate = delegate;
    }
}
