package app.core;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A person shown in a notification (the fields of {@link android.app.Person}); any field may be
 * null or false.
 */
public final class AvatarData {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;
}
