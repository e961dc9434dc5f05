/*
 * Forwards every RandomSource call, the two range methods included, to RandomSource.DEFAULT,
 * reading that field on each call and holding no state of its own. Because it is Serializable and
 * has no fields, a restored instance draws from whatever DEFAULT the running process holds.
 */
package app.random;

import java.io.Serializable;

public final class DelegatingRandomSource extends RandomSource implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return RandomSource.DEFAULT.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomSource.DEFAULT.nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return RandomSource.DEFAULT.nextInt(until);
    }

    /**
     * Overridden so that DEFAULT's own range method handles the bounds, rather than the base
     * algorithm running over forwarded single draws.
     */
    @Override
    public final int nextInt(int from, int until) {
        return RandomSource.DEFAULT.nextInt(from, until);
    }

    @Override
    public final long nextLong() {
        return RandomSource.DEFAULT.nextLong();
    }

    @Override
    public final long nextLong(long from, long until) {
        return RandomSource.DEFAULT.nextLong(from, until);
    }
}
