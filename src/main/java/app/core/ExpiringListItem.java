package app.core;

/**
 * An item whose content runs out (an event, a timer): its source's state says when, and the
 * navigator's refreshExpiredItems rebinds it once that time has passed.
 */
public abstract class ExpiringListItem extends ListItemBase {

    /** Where the item's content comes from. */
    public interface Source {
        SourceState getState();
    }

    /** The source's current state; expiry is null while the content does not run out. */
    public static final class SourceState {
        public final Expiry expiry;

        public SourceState(Expiry expiry) {
            this.expiry = expiry;
        }
    }

    public final Source source;

    public ExpiringListItem(int flags, long id, Source source) {
        super(flags, id);
        this.source = source;
    }
}
