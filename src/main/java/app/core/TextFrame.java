/*
 * Holds one frame of text with its start index, offsets, language and a last-frame flag. The
 * constructor takes text fourth, after the three ints, not in field order.
 */
package app.core;

public final class TextFrame {
  public final String text;
  public final int startIndex;
  public final int startOffset;
  public final int endOffset;
  public final boolean isLast;
  public final String language;

  public TextFrame(
      int startIndex,
      int startOffset,
      int endOffset,
      String text,
      String language,
      boolean isLast) {
    this.text = text;
    this.startIndex = startIndex;
    this.isLast = isLast;
    this.language = language;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
