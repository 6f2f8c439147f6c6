/*
 * Turns an error HTTP response from the takeout backend into a TakeoutRequestException by parsing
 * its body with the TakeoutRequestErrorResponse serializer.
 */
package app.core;

import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.KSerializer;

public final class TakeoutErrorFactory implements ErrorResponseMapper {
    public final ResponseParser parser = new SerializableLambda(19, (KSerializer) TakeoutRequestErrorResponse.Companion.serializer());

    @Override // app.core.ErrorResponseMapper
    public final Exception toException(okhttp3.Response response, JsonCodec json) throws ParseServerResponseException {
        // The whole parsed body goes into the exception, and the throws clause passes parse
        // failures to the caller.
        return new TakeoutRequestException((TakeoutRequestErrorResponse) this.parser.parse(response, json));
    }
}
