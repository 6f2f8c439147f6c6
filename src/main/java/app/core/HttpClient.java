package app.core;

/** The client requests to the app's servers are sent with; {@link FetchComponents} holds it. */
public interface HttpClient {
}
