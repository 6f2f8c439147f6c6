package app.core;

import dralalio.launcher.util.SwitchCaseException;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Reads an answer's body text; kind picks how (19: as JSON, with the serializer it holds). */
public final class SerializableLambda implements Function1<Object, Object> {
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
}
