package app.core;

import kotlin.random.Random;

/** A Kotlin random source (kotlin.random.Random); the int is kept as given by the subclass. */
public abstract class RandomHolder extends Random {
    public final int flags;

    public RandomHolder(int flags) {
        this.flags = flags;
    }
}
