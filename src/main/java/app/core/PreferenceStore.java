package app.core;

/**
 * The clock and calendar preferences as the injector binds them; the clock model that keeps the
 * formatted time (SurveyIdHolder, PreferenceStoreImpl) implements it, and readers cast to it.
 */
public interface PreferenceStore {

    /** The id survey responses are stored under: the app's anonymous usage id ({@link UsageTracker}). */
    String getSurveyId();

    /** The Anycons customize pages' options (whether they wait for Continue). */
    CustomizeOptions getOptions();
}
