package c3;

public final class c_2 {
    // The message for a random range with until not above from, e.g. "Random range is empty: [5, 5)."
    public static String r(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }
}
