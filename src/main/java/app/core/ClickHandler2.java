/*
 * When the preference is clicked with kind 0, a HomePrefsBuilder built with true and the owner's
 * context goes through that context's remote response service; any other kind dispatches
 * owner.count with ErrorCodes.code. Clicks always return false. onChange logs an enabled or
 * disabled analytics event for the new switch state and always returns true.
 */
package app.core;

/**
 * Click and toggle handler for a home preference; {@code kind} selects the click action.
 */
public final class ClickHandler2 implements ClickListener, PreferenceChangeListener {
    public final int kind;
    public final HomeOwner owner;

    public ClickHandler2(HomeOwner self, int i) {
        this.kind = i;
        this.owner = self;
    }

    @Override
    public boolean handle(PreferenceViewHolder holder) {
        switch(this.kind) {
            case 0:
                LauncherContext context = this.owner.context;

                HomePrefsBuilder homePrefsBuilder = new HomePrefsBuilder(true, context);
                RemoteResponseService service = (RemoteResponseService) context.remoteResponseService;

                service.send(homePrefsBuilder);
                break;
            default:
                ResultUtils.dispatch(this.owner.count, ErrorCodes.code);

                break;
        }
        return false;
    }

    @Override
    public boolean onChange(boolean z) {
        String STR = z ? "google_button_enabled" : "google_button_disabled";
        Analytics3.logEvent(this.owner.tracker, STR);
        return true;
    }
}
