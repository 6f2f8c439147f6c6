/*
 * Adapts a java.util.Random from the subclass to the RandomHolder methods, fetching the generator
 * anew on every call.
 */
package app.core;

import java.util.Random;

public abstract class PlatformRandomBase extends RandomHolder {

    public abstract Random randomGenerator();

    @Override
    public final int nextBits(int bitCount) {

        Random random = this.randomGenerator();
        // mask is all ones for bitCount 1 to 32 and zero for 0. So nextBits(0) returns 0, where
        // the shift by 32 alone (Java uses 0) would return the whole int. With bitCount 3, the top
        // three bits give 0 to 7.
        int mask = (-bitCount) >> 31;

        int nextInt = random.nextInt();
        int bits = mask & nextInt >>> (32 - bitCount);

        return bits;

    }

    @Override
    public final int nextInt() {

        Random random = this.randomGenerator();

        return random.nextInt();

    }

    @Override
    public final int nextInt(int until) {

        Random random = this.randomGenerator();

        return random.nextInt(until);

    }

    @Override
    public final long nextLong() {

        Random random = this.randomGenerator();

        return random.nextLong();

    }

    public PlatformRandomBase() {

        super(0);

    }

}
