/*
 * Forwards a StateEvent's data to a callback only when its status is 3, 4 or 5 and returns true in
 * that case; errors are never handled.
 */
package app.core;

public final class StateCallbackHandler implements ResultHandler {
    public final ResultCallback callback;

    public StateCallbackHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onResult(StateEvent result) {
        int status = result.status;
        if (status == 3 || status == 4 || status == 5) {
            callback.onResult(result.data);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onError(Exception error) {
        return false;
    }
}
