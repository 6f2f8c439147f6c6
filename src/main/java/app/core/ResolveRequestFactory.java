package app.core;

/**
 * Resolves the scope that a request of a tile list runs in: a child of the list's binder, so that
 * cancelling it stops that request's coroutines and no others (ReminderMoreAction case 18, which
 * captured the list's binder).
 */
public final class ResolveRequestFactory {
    private ResolveRequestFactory() {
    }

    public static TileBinder resolve(TileBinder binder) {
        return CoroutineUtils.createBinder(binder);
    }
}
