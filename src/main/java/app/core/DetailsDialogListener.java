/*
 * Turns click events into a DetailsAction run on the dialog's host, built from the repository,
 * navigator, store and scheduler held in the dialog's args.
 */
package app.core;

/**
 * Handles events of the details dialog.
 */
public final class DetailsDialogListener implements DialogListener {
    public final PrefsStore host;

    public DetailsDialogListener(PrefsStore host) {
        this.host = host;
    }

    public final void onEvent(ClickEvent event) {
        // Items of type 5 are ignored
        if (event instanceof BaseIconLoader && ((BaseIconLoader) event).itemKey.type == 5) {
            return;
        }

        // This runs before the null check, so the event is logged even when no dialog is set.
        Analytics3.logEvent(host, "details_dialog");
        DialogHolder holder = this.dialog;
        if (holder != null) {
            DialogArgs args = (DialogArgs) holder.args;
            DetailsAction action = new DetailsAction(event, args.repository, args.navigator, args.store, args.scheduler);
            // Execution is skipped when the launcher is a DisplayManager whose manager is already
            // set.
            if (action.launcher instanceof DisplayManager) {
                if (((DisplayManager) action.launcher).manager != null) {
                    return;
                }
            }
            SharedUtils.execute((ActionHost) holder.host, action);
        }
    }

    /**
     * The details dialog; may be null.
     */
    public DialogHolder dialog;
}
