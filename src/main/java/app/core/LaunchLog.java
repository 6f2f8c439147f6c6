package app.core;

/**
 * Where the launches of items are written (the Oc table): the table group's database access and
 * the clock (a {@link SurveyIdHolder}, bound as {@link PreferenceStore}) whose time zone offset each
 * launch row keeps.
 */
public final class LaunchLog {
    public final DaoHandle database;
    public final PreferenceStore cache;

    public LaunchLog(DaoHandle database, PreferenceStore cache) {
        this.database = database;
        this.cache = cache;
    }
}
