/*
 * Holds one chapter entry, tagged "CHAP" through MetadataFrame, with its block range, offset range
 * and nested frames. Equality compares all six fields, and subFrames is compared element by
 * element. hashCode leaves subFrames out, so equal chapters still hash alike.
 */
package app.core;

import java.util.Arrays;
import java.util.Objects;

public final class ChapterFrame extends MetadataFrame {

  public final String chapterId;
  public final long endOffset;
  public final int startBlock;
  public final MetadataFrame[] subFrames;
  public final long startOffset;
  public final int endBlock;

  public ChapterFrame(
      String chapterId,
      int startBlock,
      int endBlock,
      long startOffset,
      long endOffset,
      MetadataFrame[] subFrames) {
    super("CHAP");
    this.chapterId = chapterId;
    this.startBlock = startBlock;
    this.endBlock = endBlock;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    // The caller's array is kept as the same reference, so later writes to it show up in this
    // frame and in its equality.
    this.subFrames = subFrames;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChapterFrame chapter = (ChapterFrame) o;
    return startBlock == chapter.startBlock
        && endBlock == chapter.endBlock
        && startOffset == chapter.startOffset
        && endOffset == chapter.endOffset
        && Objects.equals(chapterId, chapter.chapterId)
        && Arrays.equals(subFrames, chapter.subFrames);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + startBlock;
    result = 31 * result + endBlock;
    // Casting to int keeps only the low 32 bits of each offset, so offsets that differ only above
    // bit 31 hash the same.
    result = 31 * result + (int) startOffset;
    result = 31 * result + (int) endOffset;
    result = 31 * result + (chapterId != null ? chapterId.hashCode() : 0);
    return result;
  }
}
