/*
 * Groups four collaborators for a fetch: an executor, a backoff policy, an HTTP client and a
 * clock. The constructor sets each one once, and the fields are final and public.
 */
package app.core;

import java.util.concurrent.Executor;

public final class FetchComponents {
    public final BackoffPolicy backoff;
    public final Clock clock;
    public final Executor executor;
    public final HttpClient httpClient;

    public FetchComponents(Executor executor, BackoffPolicy backoffPolicy, HttpClient httpClient, Clock clock) {
        this.executor = executor;
        this.backoff = backoffPolicy;
        this.httpClient = httpClient;
        this.clock = clock;
    }
}
