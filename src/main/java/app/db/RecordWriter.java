/*
 * Contract for inserting or updating a RecordValue under a string.
 */
package app.db;

public interface RecordWriter {
    void insert(String str, RecordValue recordValue);

    void update(String str, RecordValue recordValue);
}
