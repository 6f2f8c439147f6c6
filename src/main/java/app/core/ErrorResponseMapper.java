package app.core;

import dralalio.launcher.util.exception.ParseServerResponseException;

/** Turns a server's answer that isn't a success into the exception its caller gets. */
public interface ErrorResponseMapper {
    Exception toException(okhttp3.Response response, JsonCodec json) throws ParseServerResponseException;
}
