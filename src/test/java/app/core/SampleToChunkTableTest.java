/*
 * Checks SampleToChunkTable against hand-built box bodies. The run table and the chunk offset
 * table are walked together with advance(). Each step exposes one chunk's offset and the samples
 * per chunk of the run covering it, and advance() returns false once the offsets run out. A run
 * table whose first run does not start at chunk 1 is rejected in the constructor with a
 * ParserException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.ParserException;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleToChunkTableTest {

    /** A box body after its 12-byte header: the given big-endian ints. */
    private static ByteReader box(int... values) {
        // The first 12 bytes stay zero and are skipped by position(12), so box(2, 100, 200) yields
        // a 24-byte array with its ints at offsets 12, 16 and 20.
        ByteBuffer buffer = ByteBuffer.allocate(12 + 4 * values.length);
        buffer.position(12);
        for (int value : values) {
            buffer.putInt(value);
        }
        ByteReader reader = new ByteReader();
        // The reader gets the whole backing array, header included, with the capacity as its
        // limit.
        reader.reset(buffer.capacity(), buffer.array());
        return reader;
    }

    @Test
    public void walksChunkOffsetsWithTheirSampleCount() throws ParserException {
        // One run starting at chunk 1 with 3 samples per chunk; two chunks at 100 and 200.
        ByteReader runs = box(1, 1, 3, 1);
        ByteReader offsets = box(2, 100, 200);
        SampleToChunkTable table = new SampleToChunkTable(runs, offsets, false);

        assertTrue(table.advance());
        assertEquals(100, table.chunkOffset);
        assertEquals(3, table.samplesPerChunk);
        assertTrue(table.advance());
        assertEquals(200, table.chunkOffset);
        assertEquals(3, table.samplesPerChunk);
        assertFalse(table.advance());
    }

    @Test(expected = ParserException.class)
    public void firstRunMustStartAtChunkOne() throws ParserException {
        // This is the same single run, but it starts at chunk 2, so the constructor throws before
        // any advance.
        new SampleToChunkTable(box(1, 2, 3, 1), box(1, 100), false);
    }
}
