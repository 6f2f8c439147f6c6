package app.core;

/** The comments of one item (its loader), as a tile row's tiles collect them. */
public final class ItemCommentStream implements CommentStream {
    public final BaseIconLoader item;

    public ItemCommentStream(BaseIconLoader item) {
        this.item = item;
    }
}
