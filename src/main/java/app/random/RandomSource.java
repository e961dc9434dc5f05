/*
 * Base for random sources: subclasses provide raw int, long and bit draws, and the base turns them
 * into uniform values in the half-open range [from, until). The static block builds two shared
 * instances: DEFAULT, taken from PlatformImplementations, and SERIALIZABLE, a
 * DelegatingRandomSource. SERIALIZABLE reads DEFAULT only when it is called, so creating it before
 * DEFAULT is assigned is harmless.
 */
package app.random;

public abstract class RandomSource {
    public static final RandomSource DEFAULT;
    public static final DelegatingRandomSource SERIALIZABLE;

    static {
        DelegatingRandomSource delegatingRandomSource = new DelegatingRandomSource();
        SERIALIZABLE = delegatingRandomSource;
        DEFAULT = PlatformImplementations.INSTANCE.defaultPlatformRandom();
    }

    // Returns an int whose lowest bitCount bits are random and the rest zero.
    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextInt(int until);

    public abstract long nextLong();

    /**
     * Throws when until is not above from. The range overflows to Integer.MIN_VALUE only when the
     * span is exactly 2^31 (for example from -1, until Integer.MAX_VALUE). That value passes the
     * power-of-two test and gives nextBits(31), so it is handled like any other power of two.
     */
    public int nextInt(int from, int until) {
        int nextInt;
        if (until <= from) {
            throw new IllegalArgumentException(RandomRangeMessages.boundsErrorMessage(from, until));
        }
        // For example, from 10 and until 18 give range 8, a power of two, so nextBits(3) yields
        // 0..7 and the result is 10..17.
        int range = until - from;
        if (range > 0 || range == Integer.MIN_VALUE) {
            if (((-range) & range) == range) {
                // range is a power of two
                nextInt = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                // bits is a nonnegative 31-bit draw, and bits minus its remainder is the start of
                // its block of range values. If that block would run past Integer.MAX_VALUE, the
                // sum overflows negative and the draw is rejected, so every remainder stays
                // equally likely.
                int bits;
                do {
                    bits = nextInt() >>> 1;
                    nextInt = bits % range;
                } while ((bits - nextInt) + (range - 1) < 0);
            }
            return from + nextInt;
        }
        // range overflowed int: draw until a value falls inside [from, until)
        while (true) {
            // Here the span exceeds 2^31, so more than half of all int values fall in range and
            // fewer than two draws are expected.
            int candidate = nextInt();
            if (from <= candidate && candidate < until) {
                return candidate;
            }
        }
    }

    /**
     * Same scheme as the int version, except that a span of exactly 2^63 overflows to
     * Long.MIN_VALUE, fails range > 0 and goes to the rejection loop.
     */
    public long nextLong(long from, long until) {
        long nextLong;
        if (until <= from) {
            throw new IllegalArgumentException(RandomRangeMessages.boundsErrorMessage(from, until));
        }
        long range = until - from;
        if (range > 0) {
            if (((-range) & range) == range) {
                // range is a power of two
                int low = (int) range;
                int high = (int) (range >>> 32);
                if (low != 0) {
                    return (nextBits(31 - Integer.numberOfLeadingZeros(low)) & 4294967295L) + from;
                }
                if (high == 1) {
                    return (nextInt() & 4294967295L) + from;
                }
                return (((long) nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + from) + (nextInt() & 4294967295L);
            }
            long bits;
            do {
                bits = nextLong() >>> 1;
                nextLong = bits % range;
            } while ((bits - nextLong) + (range - 1) < 0);
            return nextLong + from;
        }
        // range overflowed long: draw until a value falls inside [from, until)
        while (true) {
            long candidate = nextLong();
            if (from <= candidate && candidate < until) {
                return candidate;
            }
        }
    }
}
