/*
 * Walks chunk offsets one at a time and tracks how many samples each chunk holds. It reads offsets
 * from stscData and run entries from chunkOffsetsData. Call advance before reading chunkOffset or
 * samplesPerChunk.
 */
package app.core;

import androidx.media3.common.ParserException;

public final class SampleToChunkTable {
    public final int entryCount;
    public int nextChunkIndex;
    public final ByteReader chunkOffsetsData;
    public int currentChunk;
    public long chunkOffset;
    public final boolean isLongOffsets;
    public int remainingEntries;
    public final ByteReader stscData;
    public int samplesPerChunk;

    public SampleToChunkTable(ByteReader chunkOffsetsData, ByteReader stscData, boolean isLongOffsets) throws ParserException {
        this.chunkOffsetsData = chunkOffsetsData;
        this.stscData = stscData;
        this.isLongOffsets = isLongOffsets;
        stscData.iterator(12);
        this.entryCount = stscData.readInt();
        chunkOffsetsData.iterator(12);
        this.remainingEntries = chunkOffsetsData.readInt();
        // The first run must begin at chunk 1, so its run starts at index 0. That matches
        // nextChunkIndex's default of 0 on the first advance.
        Assertions.check("first_chunk must be 1", chunkOffsetsData.readIntValue() == 1);
        this.currentChunk = -1;
    }

    public final boolean advance() {
        this.currentChunk++;
        if (this.currentChunk == this.entryCount) {
            return false;
        }
        // Offsets are read as 64-bit values or as unsigned 32-bit values.
        this.chunkOffset = this.isLongOffsets ? this.stscData.readLong() : this.stscData.readUnsignedInt();
        // Reaching the next run's first chunk: read its sample count and where the following run starts.
        if (this.currentChunk == this.nextChunkIndex) {
            this.samplesPerChunk = this.chunkOffsetsData.readInt();
            this.chunkOffsetsData.skipBytes(4);
            this.remainingEntries--;
            // Run starts are 1-based on disk. A stored value of 5 gives index 4. When no runs
            // remain, -1 is used so the check never matches again and samplesPerChunk keeps its
            // last value.
            this.nextChunkIndex = this.remainingEntries > 0 ? this.chunkOffsetsData.readInt() - 1 : -1;
        }
        return true;
    }
}
