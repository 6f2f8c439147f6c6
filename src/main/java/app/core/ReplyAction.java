package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * The action of a notification that takes a typed reply: its intent, the free-form remote input
 * the reply goes into, and up to three quick replies ({@link #choices}).
 */
public final class ReplyAction {
    public final ChangeListener entry;
    public final ActionItem actionItem;
    public final Notification.Action action;
    public final PendingIntent intent;
    public final RemoteInput remoteInput;
    public final List choices;

    public ReplyAction(ChangeListener entry, ActionItem actionItem, Notification.Action action, PendingIntent intent,
                       RemoteInput remoteInput, List choices) {
        this.entry = entry;
        this.actionItem = actionItem;
        this.action = action;
        this.intent = intent;
        this.remoteInput = remoteInput;
        this.choices = choices;
    }

    /** Sends {@code reply} as the remote input's result through the action's intent. */
    public void send(Context context, CharSequence reply) throws PendingIntent.CanceledException {
        Intent fillIn = new Intent().addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        Bundle results = new Bundle();
        results.putCharSequence(remoteInput.getResultKey(), reply);
        RemoteInput.addResultsToIntent(new RemoteInput[]{remoteInput}, fillIn, results);
        intent.send(context, 0, fillIn);
    }
}
