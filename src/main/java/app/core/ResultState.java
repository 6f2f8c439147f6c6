package app.core;

/** What a call to the account back end works with: the client its requests are sent with. */
public final class ResultState {
    public final HttpClient client;

    public ResultState(HttpClient client) {
        this.client = client;
    }
}
