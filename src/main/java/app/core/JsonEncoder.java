package app.core;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.Writer;

/** An encoder of objects to JSON (firebase-encoders' DataEncoder, which it forwards to). */
public final class JsonEncoder implements DataEncoder {
    private final DataEncoder encoder;

    public JsonEncoder(DataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void encode(Object value, Writer writer) throws IOException {
        encoder.encode(value, writer);
    }

    @Override
    public String encode(Object value) {
        return encoder.encode(value);
    }
}
