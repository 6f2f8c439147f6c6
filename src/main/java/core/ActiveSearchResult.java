package core;

/**
 * The search session's state while a search is open, holding its query; any other state means
 * no search is running.
 */
public final class ActiveSearchResult {

    public final String query;

    public ActiveSearchResult(String query) {
        this.query = query;
    }
}
