package app.core;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A person shown in a notification (the fields of {@link android.app.Person}), such as the sender
 * of a message; any field may be null or false.
 */
public class SenderInfo {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;
}
