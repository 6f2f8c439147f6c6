package app.core;

/** A network request to make: url, method and headers. */
public final class RequestSpec {
    public final String url;
    public final String method;
    public final HeaderMap headers;

    public RequestSpec(String url, String method, HeaderMap headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }
}
