/*
 * Plain mutable holder of a request's identity, state and timing. The fields are public and
 * unchecked.
 */
package app.core;

import java.util.HashMap;

public final class RequestRecord {
    public RecordOwner owner;
    public long id;
    public String name;
    public HashMap attributes;
    public RecordState state;
    public long updatedAt;
    public long createdAt;
    public int retryCount;
}
