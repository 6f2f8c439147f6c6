package app.core;

/** Makes the comment stream of a tile row for the item the row belongs to. */
public final class CommentStreamFactory {

    private CommentStreamFactory() {
    }

    public static CommentStream create(BaseIconLoader loader) {
        return new ItemCommentStream(loader);
    }
}
