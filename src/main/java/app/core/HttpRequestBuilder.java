/*
 * Gathers a request's URL, method, body and headers in public fields and turns them into an okhttp
 * Request at build; each setter returns this so calls chain.
 */
package app.core;

import okhttp3.Request;
import okhttp3.RequestBody;

/** Collects url, method, body and headers and makes okhttp's Request of them. */
public final class HttpRequestBuilder {
    public String url;
    /**
     * GET unless method() is called; method() sets method and body together.
     */
    public String method = "GET";
    public RequestBody body;
    public HeadersBuilder headers = new HeadersBuilder(20);

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public Request build() {
        return new Request.Builder().url(url).method(method, body).headers(headers.build()).build();
    }
}
