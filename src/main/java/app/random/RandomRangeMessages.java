package app.random;

public final class RandomRangeMessages {
    // The message for a random range with until not above from, e.g. "Random range is empty: [5, 5)."
    public static String boundsErrorMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }
}
