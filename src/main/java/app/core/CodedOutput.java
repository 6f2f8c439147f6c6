package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf wire format to a stream: tags as (field number << 3 | wire type) varints, byte
 * fields length first. writer is the field writer that wraps this output.
 */
public final class CodedOutput {
    private final OutputStream out;

    public Object writer;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** Writes a length-delimited field (wire type 2). */
    public void writeBytes(int fieldNumber, ByteChunk bytes) throws IOException {
        writeTag(fieldNumber, 2);
        writeVarint(bytes.size());
        out.write(bytes.toByteArray());
    }

    private void writeVarint(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
