package app.core;

import android.content.Context;

/**
 * What the help dialog's actions need from the screen that shows it: the context its events are
 * logged against, the mail sender for the contact action, and whether the user has Pro (decided
 * by the subclass from the purchase state).
 */
public abstract class HelpHost {
    public final Context settings;
    public final MailSender mailSender;

    public HelpHost(Context settings, MailSender mailSender) {
        this.settings = settings;
        this.mailSender = mailSender;
    }

    public abstract boolean isPro();
}
