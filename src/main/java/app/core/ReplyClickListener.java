package app.core;

import android.app.PendingIntent;
import android.view.View;

import com.google.android.material.chip.Chip;

import dralalio.launcher.R;

/**
 * A click on a quick-reply chip of a notification tile: sends the chip's text as the reply.
 * {@code kind} is the listener's kind (1, a quick reply).
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final ScrollState screen;
    public final ReplyAction replyAction;
    public final Chip chip;
    public final int kind;

    public ReplyClickListener(ScrollState screen, ReplyAction replyAction, Chip chip, int kind) {
        this.screen = screen;
        this.replyAction = replyAction;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            replyAction.send(view.getContext(), chip.getText());
        } catch (PendingIntent.CanceledException e) {
            Toasts.show(view.getContext(), R.string.error_app_not_available, view.getContext(), 0);
        }
    }
}
