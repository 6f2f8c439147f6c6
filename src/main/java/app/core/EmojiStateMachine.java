/*
 * Tracks a walk through a tree of EmojiNode, holding the current and previous node, a state code,
 * the sequence length and the last code point read. reset returns the walk to the root.
 */
package app.core;

import java.nio.ByteBuffer;

public final class EmojiStateMachine {
    public final EmojiNode root;
    public int sequenceLength;
    public EmojiNode previous;
    public EmojiNode current;
    public int state = 1;
    public int lastCodePoint;

    public EmojiStateMachine(EmojiNode rootNode) {
        this.current = this.root = rootNode;
    }

    /**
     * Reads field slot 6 of the current node's metadata table. An offset of 0 means the field is
     * absent and is read as byte 0; a nonzero byte means true.
     */
    public final boolean isEmojiPresentation() {
        EmojiNode emojiNode = this.current;
        ViewPropertyBase metadata = emojiNode.root.getMetadata();
        int offset = metadata.offset(6);
        if ((offset != 0 ? ((ByteBuffer) metadata.buffer).get(offset + metadata.position) : (byte) 0) != 0) {
            return true;
        }
        // U+FE0F requests emoji presentation
        return this.lastCodePoint == 65039;
    }

    /**
     * previous and lastCodePoint are kept, so only the walk position, state and length start over.
     */
    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.sequenceLength = 0;
    }
}
