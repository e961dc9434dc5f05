/*
 * Returns leading runs of the numbers 1 to 12 and converts a 1-based value to 0-based.
 */
package app.core;

public abstract class IntSequences {
    public static final int[] sequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    public static int[] copyPrefix(int length) {
        int[] prefix = new int[length];
        // copyPrefix(3) gives {1, 2, 3}; a length above 12 makes arraycopy throw.
        System.arraycopy(sequence, 0, prefix, 0, length);
        return prefix;
    }

    public static int toZeroBased(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
