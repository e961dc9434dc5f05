package app.db;

/**
 * The value of one record that a RecordWriter inserts or updates.
 */
public final class RecordValue {
    public final Object value;

    public RecordValue(Object value) {
        this.value = value;
    }
}
