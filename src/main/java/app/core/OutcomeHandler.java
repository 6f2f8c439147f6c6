package app.core;

/** Takes the outcome of a piece of work, one method per kind of outcome. */
public interface OutcomeHandler {
    void onSuccess(Object value);

    void onFailure(Object value);
}
