package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the user's mail app on a new mail to the given address. */
public final class MailSender {
    public final String address;

    public MailSender(String address) {
        this.address = address;
    }

    /** Starts a mail with this subject and body; attachment, when not null, is added as a stream. */
    public void send(Context context, String subject, String body, Uri attachment) {
        Intent intent = new Intent(attachment == null ? Intent.ACTION_SENDTO : Intent.ACTION_SEND);
        if (attachment == null) {
            intent.setData(Uri.parse("mailto:"));
        } else {
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        IntentLauncher.launch(intent, context, null);
    }
}
