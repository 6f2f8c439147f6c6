package app.core;

import kotlin.random.Random;

/** The Kotlin runtime's default random number generator under the name callers use. */
public final class RandomSource {
    public static final Random DEFAULT = Random.Default;

    private RandomSource() {
    }
}
