package dralalio.launcher.icon.anycon_voting;

/** A vote the user cast in the Anycons voting, for the app of {@link #appId}. */
public final class AppVoteRecord {
    public final String appId;

    public AppVoteRecord(String appId) {
        this.appId = appId;
    }
}
