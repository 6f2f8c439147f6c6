package app.core;

/** An item a view shows, whose icon its source loads. */
public final class AppItem {
    public final BaseIconLoader source;

    public AppItem(BaseIconLoader source) {
        this.source = source;
    }
}
