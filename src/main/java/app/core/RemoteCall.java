package app.core;

/** A call made on a connected service client; the second argument receives the call's result. */
public interface RemoteCall {
    void accept(Object client, Object completion);
}
