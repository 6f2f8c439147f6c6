package app.core;

import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.util.exception.ServerConnectionException;

/** The back end refused a takeout request; response is the error body it answered with. */
public final class TakeoutRequestException extends ServerConnectionException {
    public final TakeoutRequestErrorResponse response;

    public TakeoutRequestException(TakeoutRequestErrorResponse response) {
        super("Takeout request refused: " + (response.getMessage() != null ? response.getMessage() : response.getError()), null);
        this.response = response;
    }
}
