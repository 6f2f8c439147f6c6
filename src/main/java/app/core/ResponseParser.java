/*
 * One method turns an okhttp3 Response, with a JsonCodec, into an Object.
 */
package app.core;

import dralalio.launcher.util.exception.ParseServerResponseException;

public interface ResponseParser {
    Object parse(okhttp3.Response response, JsonCodec jsonCodec) throws ParseServerResponseException;
}
