package app.core;

import okhttp3.HttpUrl;

/** Builds the URL of a request to the app's server (OkHttp's HttpUrl.Builder). */
public final class RequestBuilder {
    public final HttpUrl.Builder url;

    public RequestBuilder(HttpUrl.Builder url) {
        this.url = url;
    }

    public void addPath(String segment) {
        url.addPathSegment(segment);
    }

    public void addParam(String name, String value) {
        url.addQueryParameter(name, value);
    }

    public HttpUrl build() {
        return url.build();
    }
}
