package app.core;

import android.app.Person;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The lazily made parts of a notification entry ({@link ChangeListener}); {@link #id} picks which:
 * 0 its {@link ContentState}, 1 the people it names (a list of {@link SenderInfo}).
 */
public final class ChangeListenerProvider implements PendingValue3 {
    public final int id;
    public final ChangeListener entry;

    public ChangeListenerProvider(int id, ChangeListener entry) {
        this.id = id;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        Bundle extras = entry.extras;
        if (id == 0) {
            CharSequence title = extras.getCharSequence("android.title");
            CharSequence text = extras.getCharSequence("android.text");
            // The time is shown only when the notification asks for it.
            TimeSource time = extras.getBoolean("android.showWhen") && entry.notification.when != 0
                    ? new NotificationTime(entry.notification.when) : null;
            return new ContentState(title, appLabel(), text, time);
        }
        ArrayList people = new ArrayList<>();
        if (DebugFlags.atLeastP) {
            ArrayList<Person> persons = extras.getParcelableArrayList("android.people.list");
            if (persons != null) {
                for (Person person : persons) {
                    people.add(AndroidCompat3.fromPerson(person));
                }
            }
        } else {
            String[] uris = extras.getStringArray("android.people");
            if (uris != null) {
                for (String uri : uris) {
                    AvatarData person = new AvatarData();
                    person.uri = uri;
                    people.add(person);
                }
            }
        }
        return people;
    }

    /** The name of the app that posted the notification, or its package name when it is not found. */
    private String appLabel() {
        String packageName = entry.statusBarNotification.getPackageName();
        PackageManager packageManager = entry.context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
