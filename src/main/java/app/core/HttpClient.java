package app.core;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** The client requests to the app's servers are sent with; {@link FetchComponents} holds it. */
public interface HttpClient {

    /** Sends request and answers the server's response, which the caller closes. */
    Response execute(Request request) throws IOException;
}
