package app.core;

/** What an enable or disable of an item needs: the item, whether it is enabled, and the vote source. */
public final class UpdateArgs {
    public final ItemKey item;
    public final boolean enabled;
    public final VoteSource voteSource;

    public UpdateArgs(ItemKey item, boolean enabled, VoteSource voteSource) {
        this.item = item;
        this.enabled = enabled;
        this.voteSource = voteSource;
    }
}
