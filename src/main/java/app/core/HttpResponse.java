/*
 * Holds one HTTP exchange: the request, protocol, status, headers, optional body, trailers, send
 * and receive times, and links to the network, cache and prior responses. Every field except the
 * cache-control slot is final. newBuilder copies all of these into a builder so that a changed
 * response can be made without touching this one. close releases the body and fails when there is
 * none. cacheControl parses the headers on first use and keeps the result.
 */
package app.core;

import java.io.Closeable;

public final class HttpResponse implements Closeable {
    /**
     * Null until the first cacheControl() call fills it.
     */
    public CacheControl cachedCacheControl;
    public final HttpResponse cacheResponse;
    public final int code;
    public final ResponseBody body;
    public final Handshake handshake;
    public final Headers headers;
    public final HttpResponse networkResponse;
    public final String message;
    public final HttpResponse priorResponse;
    public final Protocol protocol;
    public final Request request;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Trailers trailers;

    public HttpResponse(Request request, Protocol protocol, String str, int i, Handshake handshake, Headers headers, ResponseBody body, HttpResponse networkResponse, HttpResponse cacheResponse, HttpResponse priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Trailers trailers) {
        this.request = request;
        this.protocol = protocol;
        this.message = str;
        this.code = i;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.trailers = trailers;
    }

    public final HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder(0);
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // Headers go in as a builder of their own, while the other fields are handed over as the
        // same references.
        builder.headers = this.headers.newBuilder();
        builder.body = this.body;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.trailers = this.trailers;
        return builder;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        ResponseBody body = this.body;
        // A response built without a body cannot be closed; close fails loudly here instead of
        // silently doing nothing.
        if (body == null) {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
        body.close();
    }

    public final CacheControl cacheControl() {
        CacheControl cacheControl = this.cachedCacheControl;
        // Headers are parsed at most once per response; later calls return the stored result.
        if (cacheControl != null) {
            return cacheControl;
        }
        // reading the static field initialises CacheControl first
        int initMarker = CacheControl.INIT_MARKER;
        CacheControl instance = CommonUtils.parseCacheControl(this.headers);
        this.cachedCacheControl = instance;
        return instance;
    }

    @Override
    public final String toString() {
        // The url is read through the request, so toString needs a non-null request.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + "}";
    }
}
