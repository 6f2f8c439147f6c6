/*
 * Feeds TakeoutErrorFactory.toException synthetic OkHttp responses. A JSON error body decoded with
 * JsonCodec.Default is returned as a TakeoutRequestException carrying the decoded response, and
 * its message prefixes the server's message. An HTML or blank body is not returned but thrown as a
 * ParseServerResponseException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.util.exception.ParseServerResponseException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class TakeoutErrorFactoryTest {
    /**
     * The URL and the "Error" status message are fixed, and only the status code and the
     * JSON-typed body vary between calls.
     */
    private static Response answer(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("https://api.homescreen.example/takeout").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("Error")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    @Test
    public void errorBodyBecomesTakeoutRequestExceptionAndBadBodyAParseError() throws Exception {
        TakeoutErrorFactory factory = new TakeoutErrorFactory();

        Exception error = factory.toException(answer(409, "{\"error\":\"EXPORT_RUNNING\",\"message\":\"An export is running\"}"), JsonCodec.Default);
        assertTrue(error instanceof TakeoutRequestException);
        assertEquals("EXPORT_RUNNING", ((TakeoutRequestException) error).response.getError());
        assertEquals("Takeout request refused: An export is running", error.getMessage());

        assertThrows(ParseServerResponseException.class, () -> factory.toException(answer(500, "<html>"), JsonCodec.Default));
        assertThrows(ParseServerResponseException.class, () -> factory.toException(answer(500, " "), JsonCodec.Default));
    }
}
