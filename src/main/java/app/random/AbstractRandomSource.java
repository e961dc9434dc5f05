/*
 * Adapts a java.util.Random, which subclasses supply through javaRandom, into a RandomSource by
 * forwarding each draw to it.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandomSource extends RandomSource {
    public abstract Random javaRandom();

    /**
     * Keeps the top bitCount bits of a random int; for example, bitCount 5 shifts right by 27. For
     * bitCount 0 the shift is 32, which Java reduces to 0, so only the mask forces the zero
     * result.
     */
    @Override
    public final int nextBits(int bitCount) {
        // the mask is zero when bitCount is zero
        return ((-bitCount) >> 31) & (javaRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return javaRandom().nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return javaRandom().nextInt(until);
    }

    @Override
    public final long nextLong() {
        return javaRandom().nextLong();
    }
}
