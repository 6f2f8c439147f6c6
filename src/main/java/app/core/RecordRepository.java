package app.core;

/** The usage records' store: the database that holds the AppUseId and AppUseSession tables. */
public final class RecordRepository {
    public final Connection appContext;

    public RecordRepository(Connection appContext) {
        this.appContext = appContext;
    }
}
