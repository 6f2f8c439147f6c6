package app.core;

import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the messages of a MessagingStyle notification from its {@code android.messages} extra:
 * one bundle per message with "text", "time" and the sender ("sender_person" from P on, else the
 * "sender" name).
 */
public final class MessageParser {

    private MessageParser() {
    }

    /** The messages in posting order; bundles without text or time are skipped. */
    public static ArrayList parse(Parcelable[] bundles) {
        ArrayList messages = new ArrayList<>(bundles.length);
        for (Parcelable parcelable : bundles) {
            if (!(parcelable instanceof Bundle)) {
                continue;
            }
            Bundle bundle = (Bundle) parcelable;
            if (!bundle.containsKey("text") || !bundle.containsKey("time")) {
                continue;
            }
            SenderInfo sender = null;
            Person person = DebugFlags.atLeastP ? bundle.getParcelable("sender_person") : null;
            if (person != null) {
                sender = AndroidCompat3.fromPerson(person);
            } else {
                CharSequence name = bundle.getCharSequence("sender");
                if (name != null) {
                    sender = new AvatarData();
                    sender.name = name;
                }
            }
            messages.add(new MessageEntry(bundle.getCharSequence("text"), bundle.getLong("time"), sender));
        }
        return messages;
    }
}
