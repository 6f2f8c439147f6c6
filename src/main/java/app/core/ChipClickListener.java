package app.core;

import android.app.PendingIntent;
import android.view.View;

import dralalio.launcher.R;

/**
 * A click on an action chip of a notification tile: sends the action's intent. {@code kind} is
 * the listener's kind (0, an action chip).
 */
public final class ChipClickListener implements View.OnClickListener {
    public final ChangeListener entry;
    public final ScrollState screen;
    public final RenderedContent content;
    public final ActionItem item;
    public final int kind;

    public ChipClickListener(ChangeListener entry, ScrollState screen, RenderedContent content, ActionItem item, int kind) {
        this.entry = entry;
        this.screen = screen;
        this.content = content;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PendingIntent intent = item.intent;
        try {
            if (intent == null) {
                throw new PendingIntent.CanceledException();
            }
            intent.send(view.getContext(), 0, null);
        } catch (PendingIntent.CanceledException e) {
            // The app withdrew the action (or gave none).
            Toasts.show(view.getContext(), R.string.error_app_not_available, view.getContext(), 0);
        }
    }
}
