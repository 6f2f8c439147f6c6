package app.core;

import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Reads an answer's body text; kind picks how (19: as JSON, with the serializer it holds). */
public final class SerializableLambda implements Function1<Object, Object>, ResponseParser {
    public final int kind;
    public final Object arg;

    public SerializableLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object body) {
        switch (kind) {
            case 19:
                return Json.Default.decodeFromString((KSerializer) arg, (String) body);
            default:
                throw new SwitchCaseException(kind);
        }
    }

    /** Reads the response's body text as kind does, decoding with json's options; a body it can't read or decode fails. */
    @Override
    public Object parse(okhttp3.Response response, JsonCodec json) throws ParseServerResponseException {
        String body = AvatarColorHelper.readResponseBody(response);
        switch (kind) {
            case 19:
                try {
                    return json.decode(body, (KSerializer) arg);
                } catch (IllegalArgumentException e) {
                    throw new ParseServerResponseException(2, e);
                }
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
