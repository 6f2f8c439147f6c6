/*
 * Handles one permission result: it drops itself from the requester's queue, maps the outcome to a
 * PermissionState and resumes the pending callback with it.
 */
package app.core;

public final class PermissionResultListener implements PermissionListener {
    public final PermissionRequester requester;
    public final PermissionContinuation callback;

    public PermissionResultListener(PermissionRequester permissionRequester, PermissionContinuation pendingResult) {
        this.requester = permissionRequester;
        this.callback = pendingResult;
    }

    @Override
    public final void onPermissionResult(ResourceText context, String permission, boolean granted) {
        // Removed first, so the requester no longer holds this listener when the callback resumes.
        this.requester.queue.remove(this);
        // Granted; otherwise denied once while a rationale can still be shown, else denied for good
        PermissionState requestResult = granted ? PermissionState.GRANTED
                : DebugFlags.SHOW_RATIONALE && PermissionUtils.shouldShowRationale(context, permission)
                ? PermissionState.DENIED_ONCE : PermissionState.DENIED_FOREVER;
        // DENIED_ONCE is reachable only when DebugFlags.SHOW_RATIONALE is set; otherwise every
        // denial resumes with DENIED_FOREVER.
        this.callback.resume(requestResult);
    }
}
