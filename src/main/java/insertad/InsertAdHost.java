package insertad;

/**
 * A screen that shows an interstitial ad (initInsert) while it is open.
 */
public interface InsertAdHost {
}
